package com.valdarix.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.repository.BaseRepository;
import com.valdarix.utils.constants.ApiConstants;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Schedules the token renewal. There is one renewal alarm, so setting it again replaces the
 * previous one.
 */
public class AlarmUtils {
    private static final String TAG = AlarmUtils.class.getSimpleName();
    private static final int REQUEST_RENEW_TOKEN = 0;

    private final Context context;

    public AlarmUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Sets the alarm at triggerAtMillis (wall clock) when isActive, otherwise cancels it.
     */
    public void setRenewTokenAlarm(boolean isActive, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, RenewTokenReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_RENEW_TOKEN, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (isActive) {
            android.util.Log.d(TAG, "setRenewTokenAlarm " + new Date(triggerAtMillis));
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Renews the saved token. A new token is saved (which sets the next alarm); a
     * subscription-expired answer switches the app to free, which makes MainActivity fetch a free
     * token. Other errors leave the token for the next renewal on connect or launch.
     */
    public static class RenewTokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = SharedPreferenceHelper.getToken(context);
            android.util.Log.d(TAG, "RenewTokenReceiver token saved " + (token != null));
            if (token == null) {
                return;
            }
            Context appContext = context.getApplicationContext();
            // Keeps the broadcast alive until the answer arrives; null when onReceive is called
            // directly rather than by a broadcast.
            final PendingResult pendingResult = goAsync();
            LiveData<ActivationWrapper> data = new BaseRepository(appContext, new CompositeDisposable()).renewUserToken(token);
            data.observeForever(new Observer<ActivationWrapper>() {
                @Override
                public void onChanged(ActivationWrapper activationWrapper) {
                    data.removeObserver(this);
                    ApiError error = activationWrapper.getError();
                    if (error == null) {
                        AppUtils.saveToken(appContext, activationWrapper);
                    } else if (error.getCode() != null && ApiConstants.isSubscriptionExpired(error.getCode())) {
                        AppUtils.setIsFree(appContext, true);
                    } else {
                        android.util.Log.d(TAG, "renew token error " + error.getMessage());
                    }
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                }
            });
        }
    }
}
