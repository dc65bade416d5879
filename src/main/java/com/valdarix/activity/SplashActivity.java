/*
 * Runs the launch sequence. It resolves a Firebase dynamic link, fetches Remote Config with a 12 s
 * timeout and waits at least 2 s. Once config loading finishes, it obtains or renews an API token
 * and then loads the node list. Each task sets its own flag and calls processResult. Only when all
 * four flags are true does startNextAction choose onboarding or the main screen, and
 * isNextActivityStarted limits this to a single launch. Token loading starts only from
 * firebaseLoadingFinish, so the config stage always comes before the API stage.
 */
package com.valdarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valdarix.R;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.services.DownloadUpdateFileService;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.NotificationUtils;
import com.valdarix.utils.Utils;
import com.valdarix.utils.constants.ApiConstants;
import com.valdarix.utils.constants.Constants;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.viewmodel.SplashViewModel;

import java.util.Date;

public class SplashActivity extends BaseActivity {

    public static final String FBSECRET_DEFAULT = "FB_SECRET_PLACEHOLDER";
    /**
     * Milliseconds to wait for the Remote Config fetch before treating it as failed.
     */
    public static final int DELAY_CANCEL_FIREBASE_TASK = 12000;
    private static final String TAG = SplashActivity.class.getSimpleName();
    private static final String TAG_DYNAMIC = "Dynamic_links";
    FirebaseRemoteConfig firebaseRemoteConfig;
    SplashViewModel splashViewModel;
    Runnable runnableFirebase;
    boolean isFirebaseRemoteConfigLoaded = false;
    boolean isApiLoaded = false;
    /**
     * Starts true but is set to false at the start of getDynamicLink, which onCreate calls before
     * anything can reach processResult.
     */
    boolean isDynamicLinkLoaded = true;
    boolean isMinimumTimeoutPassed = false;
    /**
     * processResult is called from several callbacks; this flag keeps startMainActivity and
     * startOnBoardingActivity to a single launch.
     */
    boolean isNextActivityStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getDynamicLink();
        installFirebaseRemoteConfig();
        fetchRemoteSettings();

        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        splashViewModel.init(disposable);

        if (AppUtils.isTestVersion()) {
            Log.d(TAG, Utils.getCertificateSHA1Fingerprint(this));
        }

        // After 2000 ms this marks the minimum splash time as passed and checks the gate again.
        startMinimumTimeoutHandler();
    }

    public void startMinimumTimeoutHandler() {
        handlerLooper.postDelayed(() -> {
            isMinimumTimeoutPassed = true;
            processResult();
        }, 2000);
    }

    /**
     * Observes the saved token. With none stored it requests a free token using fbSecret;
     * otherwise it renews the stored token. Both routes end in processActivationResult.
     */
    public void startApiLoading(String fbSecret) {
        Log.d(TAG, "startApiLoading ");
        splashViewModel.getSavedToken().observe(this, activationWrapper -> {

            if (activationWrapper != null) {
                Log.e(TAG, "token exp date " + new Date(activationWrapper.getResult().getTokenExpMillis()));
            }

            if (activationWrapper == null) {
                splashViewModel.getNewFreeToken(fbSecret).observe(this, this::processActivationResult);
            } else {
                splashViewModel.renewToken(activationWrapper.getResult().getToken()).observe(this, this::processActivationResult);
            }
        });
    }

    /**
     * On success the token is saved before being used to load nodes. On error, a network failure
     * shows a toast and closes the splash, and an expired-subscription code falls back to a free
     * token. Any other error goes to processServerError with the FINISH strategy.
     */
    public void processActivationResult(ActivationWrapper activationWrapper) {
        ApiError error = activationWrapper.getError();
        if (error == null) {
            String token = activationWrapper.getResult().getToken();
            AppUtils.saveToken(this, activationWrapper);
            splashViewModel.getNewNodesList(token).observe(this, this::processNodesResult);
        } else {
            if (error.isNetworkError()) {
                Toast.makeText(this, R.string.message_check_network_connection, Toast.LENGTH_LONG).show();
                finish();
            } else if (error.getCode() != null && ApiConstants.isSubscriptionExpired(error.getCode())) {
                fallbackToFree();
            } else {
                AppUtils.processServerError(this, error, SimpleAlertDialog.ResolveStrategy.FINISH);
            }
        }
    }

    /**
     * Shows the premium-expired notification, then requests a free token; that result comes back
     * through processActivationResult.
     */
    public void fallbackToFree() {
        Log.d(TAG, "fallbackToFree");
        NotificationUtils.showDefaultNotification(getContext(), Constants.PREMIUM_EXPIRED_PUSH_NOTIFICATION_ID,
                getContext().getString(R.string.app_name), getContext().getString(R.string.premium_trial_expired_now_on_free));
        splashViewModel.getNewFreeToken(AppUtils.getFbSecret(getContext())).observe(this, this::processActivationResult);
    }

    /**
     * Only a successful node load sets isApiLoaded; on error processApiError handles it and the
     * gate stays closed.
     */
    public void processNodesResult(NodesWrapper nodesWrapper) {
        ApiError error = nodesWrapper.getError();
        if (error == null) {
            isApiLoaded = true;
            processResult();
        } else {
            AppUtils.processApiError(this, error);
        }
    }

    public void getDynamicLink() {
        // Cleared so processResult waits until the link lookup completes.
        isDynamicLinkLoaded = false;
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    // A link that needs a newer app version opens the update intent and closes the
                    // splash. It leaves the flag false, so the gate never opens and no next
                    // activity starts. Any other result, including no link, opens this part of the
                    // gate.
                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null &&
                            Utils.getAppVersionCodeInt(this) < pendingDynamicLinkData.getMinimumAppVersion()) {
                        // This link requires a newer app version.
                        Log.d(TAG_DYNAMIC, "need to update ");
                        isDynamicLinkLoaded = false;
                        Toast.makeText(this, R.string.message_dynamic_link_update, Toast.LENGTH_LONG).show();
                        startActivity(pendingDynamicLinkData.getUpdateAppIntent(this));
                        finish();
                    } else {
                        isDynamicLinkLoaded = true;
                        processResult();
                    }
                })
                .addOnFailureListener(this, e -> {
                    Log.w(TAG_DYNAMIC, "getDynamicLink:onFailure" + e.getLocalizedMessage());
                    isDynamicLinkLoaded = true;
                    processResult();
                });
    }

    /**
     * The minimum fetch interval is 21600 s, which is 6 hours. A VerifyError thrown while setting
     * the XML defaults is caught and printed, so startup continues.
     */
    public void installFirebaseRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        try {
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        } catch (VerifyError e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any pending timeout before scheduling a new one. The runnable is kept in a field so
     * cancelFirebaseTask can remove it. After 12 s without completion, it runs the failure path.
     */
    public void startFirebaseLoadingHandler() {
        cancelFirebaseTask();
        handlerLooper.postDelayed(runnableFirebase = () -> {
            Log.d(TAG, "cancel firebase task");
            processFailedToLoadFirebase();
        }, SplashActivity.DELAY_CANCEL_FIREBASE_TASK);
    }

    public void cancelFirebaseTask() {
        handlerLooper.removeCallbacks(runnableFirebase);
    }

    /**
     * The flag makes this run once, whichever of the fetch result or the timeout arrives first. A
     * later call returns here, so API loading is not started twice.
     */
    public void firebaseLoadingFinish() {
        Log.d(TAG, "firebaseLoadingFinish");
        // A fetch that completes after the timeout has already finished loading once.
        if (isFirebaseRemoteConfigLoaded) {
            return;
        }
        SharedPreferenceHelper.saveRemoteConfigLoaded(this, true);
        isFirebaseRemoteConfigLoaded = true;
        processResult();

        startApiLoading(AppUtils.getFbSecret(getContext()));
    }

    /**
     * Timeout path: requests the version file, then finishes the config stage without fetched
     * values.
     */
    public void processFailedToLoadFirebase() {
        Log.d(TAG, "processFailedToLoadFirebase");
        getVersionFromFile();
        firebaseLoadingFinish();
    }

    /**
     * Runs only when the network is available. The URL is the two string resources joined. An
     * IllegalStateException from startService is caught and printed.
     */
    public void getVersionFromFile() {
        if (Utils.isNetworkAvailable(this)) {
            String url = getString(R.string.download_version_link) + getString(R.string.download_version_file_name);

            Intent intent = new Intent(this, DownloadUpdateFileService.class);
            intent.putExtra(DownloadUpdateFileService.EXTRA_URL, url);
            try {
                startService(intent);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchRemoteSettings() {
        Log.d(TAG, "fetchRemoteSettings");
        startFirebaseLoadingHandler();

        // The fetch uses a 7200 s cache expiration. Completion cancels the 12 s timeout, and if
        // the timeout has already fired, firebaseLoadingFinish returns early.
        firebaseRemoteConfig.fetch(
                7200)
                .addOnCompleteListener(this, task -> {
                    cancelFirebaseTask();
                    if (task.isSuccessful()) {
                        Log.d(TAG, "Fetch Succeeded");
                        // The config stage is marked finished only after activate completes, so
                        // startNextAction reads activated values.
                        firebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                            firebaseLoadingFinish();

                            double playMarketVersion = firebaseRemoteConfig.getDouble(getString(R.string.remote_config_stable_version));
                            // Zero is what getDouble gives for a missing key, so only a real
                            // configured version is saved.
                            if (playMarketVersion != 0) {
                                SharedPreferenceHelper.savePlayMarketVersion(this, (float) playMarketVersion);
                            }
                            // This value is only logged.
                            long trialValue = firebaseRemoteConfig.getLong(getString(R.string.remote_config_trial_screen_var));
                            Log.d(TAG, "trial screen var " + trialValue);

                        });

                    } else {
                        getVersionFromFile();
                        firebaseLoadingFinish();
                        Log.d(TAG, "Fetch Failed");
                    }
                });
    }

    public void startMainActivity() {
        if (!isNextActivityStarted) {
            isNextActivityStarted = true;
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy ");
        dismissProgressDialog();
        // Removes the pending timeout so it cannot run processFailedToLoadFirebase after the
        // activity is destroyed.
        cancelFirebaseTask();
    }

    public void processResult() {
        Log.d(TAG, "isApiLoaded " + isApiLoaded + " isFirebaseRemoteConfigLoaded "
                + isFirebaseRemoteConfigLoaded + " isDynamicLinkLoaded " + isDynamicLinkLoaded
                + " isMinimumTimeoutPassed " + isMinimumTimeoutPassed);

        // Every callback calls this gate; the next screen starts only once all four stages have
        // reported.
        if (isApiLoaded && isFirebaseRemoteConfigLoaded && isDynamicLinkLoaded && isMinimumTimeoutPassed) {
            startNextAction();
        }
    }

    public void startOnBoardingActivity() {
        if (isNextActivityStarted) {
            return;
        }
        isNextActivityStarted = true;
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Main is chosen if the app was started before or the onboarding scenario is 0; that branch
     * also saves the started flag. For example, a first launch with scenario 2 opens onboarding. A
     * first launch with scenario 0 opens main and saves the flag, so onboarding is skipped later
     * even if the scenario changes.
     */
    public void startNextAction() {
        Log.d(TAG_DYNAMIC, "startNextAction");
        long scenario = firebaseRemoteConfig.getLong(getString(R.string.remote_config_onboarding_slides_scenario));
        Log.d(TAG_DYNAMIC, "scenario " + scenario);
        if (SharedPreferenceHelper.getAppStarted(this) || scenario == 0) {
            SharedPreferenceHelper.saveAppStarted(getContext(), true);
            startMainActivity();
        } else {
            startOnBoardingActivity();
        }
    }

}
