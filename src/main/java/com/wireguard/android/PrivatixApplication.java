/*
 * Sets up process-wide state once in onCreate and hands it out through static getters that read
 * the single instance. onCreate starts Firebase, registers a notification channel on Android O and
 * later, loads the saved free flag into a LiveData, gets the billing client, then builds the
 * TunnelManager around a backend future and completes that future. setIsFree keeps the saved
 * preference and the LiveData in step, firing the one-shot change event only on a real change. The
 * static getters dereference instance, so they work only after onCreate has run.
 */
package com.wireguard.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.valdarix.R;
import com.valdarix.billing.BillingClientLifecycle;
import com.valdarix.billing.SingleLiveEvent;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.model.TunnelManager;

import java.util.concurrent.CompletableFuture;

/**
 * The application: holds the WireGuard backend and the tunnels, the billing client, and the
 * free/premium state with its change event.
 */
public class PrivatixApplication extends Application {
    /**
     * Assigned in onCreate; before that get() returns null and the other static getters throw
     * NullPointerException.
     */
    private static PrivatixApplication instance;
    /**
     * Created with the object so TunnelManager can hold it before a backend exists; work queued on
     * it waits until the complete call in onCreate.
     */
    private final CompletableFuture<Backend> futureBackend = new CompletableFuture<>();
    private TunnelManager tunnelManager;
    private BillingClientLifecycle billingClientLifecycle;
    private MutableLiveData<Boolean> isFree;
    private final SingleLiveEvent<Boolean> changeSubscription = new SingleLiveEvent<>();
    /**
     * Kept only in memory, so it starts false again in each new process.
     */
    private boolean automaticRestoreTried;

    public static PrivatixApplication get() {
        return instance;
    }

    public static CompletableFuture<Backend> getBackendAsync() {
        return instance.futureBackend;
    }

    public static TunnelManager getTunnelManager() {
        return instance.tunnelManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        // NotificationChannel exists only from API 26; older versions post without channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(getString(R.string.others_channel),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Seeding from the saved value makes getValue non-null, which the unboxing comparison in
        // setIsFree relies on.
        isFree = new MutableLiveData<>(SharedPreferenceHelper.getIsFree(this));
        billingClientLifecycle = BillingClientLifecycle.getInstance(this);
        // The manager gets the still-empty future first; its backend calls chain on thenAccept and
        // run once the next line completes it.
        tunnelManager = new TunnelManager(futureBackend);
        futureBackend.complete(new GoBackend(this));
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    /**
     * Saves the state; a change also fires the change-subscription event with the new value
     * (true: premium ended, false: premium started).
     */
    public void setIsFree(final boolean value) {
        SharedPreferenceHelper.saveIsFree(this, value);
        // The preference is written even when unchanged, but observers fire only on a transition:
        // with false stored, setIsFree(false) fires nothing, while setIsFree(true) sets both
        // LiveData and event to true.
        if (isFree.getValue() != value) {
            isFree.setValue(value);
            changeSubscription.setValue(value);
        }
    }

    public MutableLiveData<Boolean> getIsFreeObservable() {
        return isFree;
    }

    public SingleLiveEvent<Boolean> getChangeSubscriptionObservable() {
        return changeSubscription;
    }

    public void setAutomaticRestoreTried(final boolean automaticRestoreTried) {
        this.automaticRestoreTried = automaticRestoreTried;
    }

    public boolean isAutomaticRestoreTried() {
        return automaticRestoreTried;
    }
}
