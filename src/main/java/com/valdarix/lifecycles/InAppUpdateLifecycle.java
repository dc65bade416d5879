/*
 * Ties the store update check to the lifecycle of the activity it is given. create builds the
 * update manager, registers the install listener and asks for update info; that answer goes to
 * processUpdateInfo, and a failure goes to checkSavedVersion. destroy unregisters the listener
 * from the manager that create set, so create must run first. Both outcomes are one-shot
 * SingleLiveEvents for an observer that shows the dialog or completes the update.
 */
package com.valdarix.lifecycles;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.valdarix.BuildConfig;
import com.valdarix.billing.SingleLiveEvent;
import com.valdarix.utils.Log;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

/**
 * Checks for a newer app version when the activity is created. An update offered by the store is
 * downloaded as a flexible in-app update, and completeUpdateEvent fires once it is downloaded.
 * When the store has none (or cannot be reached), showUpdateDialogEvent fires if the newer
 * version saved from remote config or the version file is above this app's version.
 */
public class InAppUpdateLifecycle implements LifecycleObserver {

    private static final String TAG = InAppUpdateLifecycle.class.getSimpleName();
    /**
     * Passed with the flexible update flow; the flow's result comes back to the activity under
     * this request code.
     */
    private static final int REQUEST_CODE_FLEXIBLE_UPDATE = 1530;

    public SingleLiveEvent<Void> showUpdateDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> completeUpdateEvent = new SingleLiveEvent<>();

    private final Activity activity;
    private AppUpdateManager appUpdateManager;

    /**
     * Called as a started flexible download moves through its statuses; only DOWNLOADED raises
     * completeUpdateEvent, and the others are just logged.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = state -> {
        Log.d(TAG, "install status " + state.installStatus());
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            completeUpdateEvent.call();
        }
    };

    public InAppUpdateLifecycle(Activity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(installStateUpdatedListener);
        // Both callbacks run later, so the fallback to the saved version still happens when the
        // store query itself fails.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::processUpdateInfo)
                .addOnFailureListener(e -> {
                    Log.d(TAG, "getAppUpdateInfo failed " + e);
                    checkSavedVersion();
                });
    }

    private void processUpdateInfo(AppUpdateInfo appUpdateInfo) {
        Log.d(TAG, "update availability " + appUpdateInfo.updateAvailability());
        // A download finished in an earlier session is reported first, so it is completed rather
        // than offered again.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            completeUpdateEvent.call();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                        activity, REQUEST_CODE_FLEXIBLE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // When the flow cannot be started, the saved version decides instead.
                checkSavedVersion();
            }
        } else {
            checkSavedVersion();
        }
    }

    private void checkSavedVersion() {
        float savedVersion = SharedPreferenceHelper.getPlayMarketVersion(activity);
        // VERSION_NAME must parse as a float, so "3.11" gives 3.11, while a name such as "3.1.1"
        // throws NumberFormatException here.
        float appVersion = Float.parseFloat(BuildConfig.VERSION_NAME);
        Log.d(TAG, "saved version " + savedVersion + " app version " + appVersion);
        // A saved 0 means nothing is stored and never passes this check; a saved 3.12 against an
        // app version of 3.11 does.
        if (savedVersion > appVersion) {
            // each prompt is counted; MainActivity.showUpdateDialog reads the count
            SharedPreferenceHelper.saveUpdateDialogCount(activity, SharedPreferenceHelper.getUpdateDialogCount(activity) + 1);
            showUpdateDialogEvent.call();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }
}
