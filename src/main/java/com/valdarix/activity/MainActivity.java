/*
 * Hosts the app's main screen: it swaps fragments into a single container, wires the navigation
 * drawer, and on creation chooses one startup prompt (premium ad or offer, a battery optimization
 * request, or a review dialog) from launch counters in shared preferences and remote config
 * values. It binds RefreshNodesService for the activity's lifetime. It observes subscription
 * changes and, when told to fall back, fetches a free token and then a fresh node list. It reacts
 * to in-app update events with a dialog or a restart snackbar, and pushes excluded-app choices
 * from the tunneling dialog into the selected tunnel's config. The drawer is unlocked only while
 * MainFragment is on top of the back stack.
 */
package com.valdarix.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.BuildConfig;
import com.valdarix.R;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.databinding.ActivityMainBinding;
import com.valdarix.db.DbUtils;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.dialogs.PremiumAdFragment;
import com.valdarix.dialogs.PremiumOfferFragment;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.dialogs.TellWhatThinkDialog;
import com.valdarix.dialogs.TunnelingAppsFragment;
import com.valdarix.dialogs.UpdateAppVersionDialog;
import com.valdarix.fragment.MainFragment;
import com.valdarix.fragment.PremiumFragment;
import com.valdarix.lifecycles.InAppUpdateLifecycle;
import com.valdarix.services.RefreshNodesService;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.NotificationUtils;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.Utils;
import com.valdarix.utils.constants.Constants;
import com.valdarix.utils.interfaces.AppExclusionListener;
import com.valdarix.utils.interfaces.GetAnimationListener;
import com.valdarix.utils.interfaces.OnDialogButtonClicked;
import com.valdarix.utils.interfaces.OnFragmentInteractionListener;
import com.valdarix.utils.sharedpreferences.DisconnectedOnceLiveData;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.utils.sharedpreferences.SharedPreferenceMainHelper;
import com.wireguard.android.model.Tunnel;
import com.wireguard.config.Config;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMainActivity implements OnFragmentInteractionListener, GetAnimationListener,
        View.OnClickListener, AppExclusionListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Remote config trial-screen variation that selects the offer dialog in showPremiumDialog; any
     * other value shows the ad dialog instead.
     */
    private static final Long TRIAL_VAR_OFFER = 2L;
    ActivityMainBinding binding;
    LottieComposition lottieComposition;
    InAppUpdateLifecycle inAppUpdateLifecycle;
    PremiumAdFragment premiumAdFragment;
    PremiumOfferFragment premiumOfferFragment;
    /**
     * Set by showTellWhatThinkDialog; startReviewFlow skips its check once this is non-null, so
     * the automatic review prompt runs at most once per activity instance.
     */
    TellWhatThinkDialog tellWhatThinkDialog;
    RefreshNodesService refreshNodesService;
    /**
     * Holds the result of bindService; onDestroy unbinds only when this is true.
     */
    boolean isRefreshNodesServiceBound = false;
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Kept current by the observer in getTunnelingApps; starts empty, so opening the apps menu
     * before the first emission passes an empty list to the dialog.
     */
    List<ExcludedAppTable> excludedAppTables = new ArrayList<>();

    /**
     * Fills refreshNodesService through the local binder once bound and clears it on disconnect,
     * so any user of the field must allow for null.
     */
    private final ServiceConnection refreshNodesServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            refreshNodesService = ((RefreshNodesService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            refreshNodesService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // MainFragment is added without a back stack entry, so it is the root: with zero entries,
        // onBackPressed finishes the activity.
        navigateToFragment(MainFragment.newInstance(), false);
        setSlidingMenu();
        getLottieAnimation();
        // Lock state follows the top fragment after every back stack change, so the drawer can
        // only be swiped open over MainFragment.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getCurrentFragment() instanceof MainFragment) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
        AppUtils.getChangeSubscriptionObservable(getContext()).observe(this, this::changeSubscription);
        // versionControl must run before showWindowsInPriority: after an upgrade it resets the
        // disconnected-once and need-rating flags that the review check and the connection
        // listener read.
        versionControl();
        showWindowsInPriority();
        getTunnelingApps();
        bindRefreshNodesService();
        initAd();
        // Captured by the completeUpdateEvent observer, which needs it to finish installing a
        // downloaded update.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getContext());
        inAppUpdateLifecycle = new InAppUpdateLifecycle(this);
        inAppUpdateLifecycle.showUpdateDialogEvent.observe(this, aVoid -> {
            Log.d(TAG, "showUpdateDialogEvent ");
            // The stored count is passed through; showUpdateDialog makes the dialog non-cancelable
            // once it exceeds 5.
            showUpdateDialog(SharedPreferenceHelper.getUpdateDialogCount(getContext()));
        });
        inAppUpdateLifecycle.completeUpdateEvent.observe(this, aVoid -> {
            Log.d(TAG, "completeUpdateEvent ");
            popupSnackbarForCompleteUpdate(appUpdateManager);
        });
        // Registered after both event observers are attached.
        getLifecycle().addObserver(inAppUpdateLifecycle);
    }

    @Override
    public void automaticPurchaseRestore() {
        Log.d(TAG, "automaticPurchaseRestore, is null purchase "
                + (purchaseToRestore == null)
                + " is Automatic restore tried "
                + AppUtils.isAutomaticRestoreTried(getContext()));
        // Runs at most once: the tried flag is saved before restorePurchase, so a failed restore
        // is not retried on later calls, and paid users or a missing purchase skip it entirely.
        if (purchaseToRestore != null
                && AppUtils.isFree(getContext())
                && !AppUtils.isAutomaticRestoreTried(getContext())) {
            AppUtils.setIsAutomaticRestoreTried(getContext(), true);
            restorePurchase();
        }
    }

    /**
     * The snackbar never times out; tapping restart calls completeUpdate to install the already
     * downloaded update.
     */
    public void popupSnackbarForCompleteUpdate(AppUpdateManager appUpdateManager) {
        Log.d(TAG, "popupSnackbarForCompleteUpdate ");
        Snackbar snackbar =
                Snackbar.make(binding.appBarMain.contentMain.container, R.string.message_app_update_downloaded,
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.message_restart, view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.primaryColor));
        snackbar.show();
    }

    @Override
    public void premiumPurchased() {
        showSubscribedDialog(null);
    }

    /**
     * Below API 23 or when the app is already exempt nothing happens. Otherwise the counter rises
     * even if no settings screen resolves; since showWindowsInPriority calls this only while the
     * counter is below 2, a fresh install is asked at most twice (0 to 1, then 1 to 2).
     */
    public void checkPowerOptimization() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                Log.d(TAG, "not ignoring");
                int count = SharedPreferenceHelper.getOptimizationBatteryCount(getContext());
                count++;
                SharedPreferenceHelper.saveOptimizationBatteryCount(getContext(), count);
                Intent intent = getPowerOptimizationIntent();
                if (intent != null) {
                    Log.d(TAG, "intent!=null");
                    showPowerOptimizationAlert(intent);
                } else {
                    Log.d(TAG, "intent==null");
                }
            }
        }
    }

    public void showPowerOptimizationAlert(Intent intent) {
        SimpleAlertDialog simpleAlertDialog = SimpleAlertDialog.newInstance(getString(android.R.string.ok),
                getString(android.R.string.cancel), getString(R.string.optimization_title),
                getString(R.string.optimization_message), SimpleAlertDialog.ResolveStrategy.IGNORE);
        // Request code 1; the positive button shows a tip naming the app and then opens the
        // settings intent, and the negative button does nothing.
        simpleAlertDialog.setOnDialogButtonPositiveButtonClicked(1, new OnDialogButtonClicked() {
            @Override
            public void onYesClicked(int requestCode) {
                String message =
                        StringUtils.getParameterizedString(getContext(), R.string.optimization_tip,
                                getString(R.string.app_name));
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                startActivity(intent);
            }

            @Override
            public void onNoClicked(int requestCode) {
            }
        });
        simpleAlertDialog.show(getSupportFragmentManager(), SimpleAlertDialog.class.getSimpleName());
    }

    /**
     * Tries the settings action narrowed to this package first, then the same action without data;
     * returns null below API 23 or when neither resolves, in which case checkPowerOptimization
     * shows no alert.
     */
    public Intent getPowerOptimizationIntent() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Intent generalSettingsIntent = new Intent();
            Intent intent = new Intent();
            String packageName = getPackageName();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            generalSettingsIntent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            if (intent.resolveActivity(getPackageManager()) != null) {
                return intent;
            } else if (generalSettingsIntent.resolveActivity(getPackageManager()) != null) {
                return generalSettingsIntent;
            }
        }

        return null;
    }

    public void initAd() {
        Log.d(TAG, "initAd ");
        // The completion callback only logs the initialization status.
        MobileAds.initialize(this, initializationStatus -> Log.d(TAG, "Initialization status "
                + initializationStatus.toString()));
    }

    /**
     * The count is only read here, not incremented. For example, a count of 6 gives a dialog that
     * cannot be dismissed by back or outside taps, while a count of 5 stays cancelable.
     */
    public void showUpdateDialog(int updateDialogCount) {
        UpdateAppVersionDialog updateAppVersionDialog = UpdateAppVersionDialog.newInstance();
        if (updateDialogCount > 5) {
            updateAppVersionDialog.setCancelable(false);
        }
        updateAppVersionDialog.show(getSupportFragmentManager(), UpdateAppVersionDialog.class.getSimpleName());
    }

    public void bindRefreshNodesService() {
        Intent intent = new Intent(this, RefreshNodesService.class);
        // bindService returns false when the bind fails; then the flag stays false and onDestroy
        // will not unbind.
        isRefreshNodesServiceBound = bindService(intent, refreshNodesServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * False returns to the main screen and closes the premium dialogs; true falls back to the free
     * plan. The drawer's premium label is refreshed in both cases, before any fallback request
     * starts.
     */
    public void changeSubscription(boolean isChanged) {
        Log.d(TAG, "changeSubscription " + isChanged);
        if (!isChanged) {
            returnToMainScreen();
        }
        invalidatePremiumSlidingMenu();
        if (isChanged) {
            fallbackToFree();
        }
    }

    /**
     * Posts a notification, shows progress, then requests a free token; the reply goes to
     * processActivationResult, which goes on to request nodes.
     */
    public void fallbackToFree() {
        Log.d(TAG, "fallbackToFree");
        NotificationUtils.showDefaultNotification(getContext(), Constants.PREMIUM_EXPIRED_PUSH_NOTIFICATION_ID.intValue(),
                getContext().getString(R.string.app_name), getContext().getString(R.string.premium_trial_expired_now_on_free));
        showProgressDialog();
        mainViewModel.getNewFreeToken(AppUtils.getFbSecret(getContext())).observe(this, this::processActivationResult);
    }

    /**
     * On success the token is saved before the node list is requested with it. On error the
     * progress dialog is dismissed; a network error shows a toast and finishes the activity, and
     * any other error is handed to processServerError with the FINISH strategy.
     */
    public void processActivationResult(ActivationWrapper activationWrapper) {
        ApiError apiError = activationWrapper.getError();
        if (apiError == null) {
            String token = activationWrapper.getResult().getToken();
            AppUtils.saveToken(getContext(), activationWrapper);
            mainViewModel.getNewNodesList(token).observe(this, this::processNodesResult);
        } else {
            dismissProgressDialog();
            if (apiError.isNetworkError()) {
                Toast.makeText(getContext(), R.string.message_check_network_connection, Toast.LENGTH_LONG).show();
                finish();
            } else {
                AppUtils.processServerError(this, apiError, SimpleAlertDialog.ResolveStrategy.FINISH);
            }
        }
    }

    /**
     * Pops the back stack only when PremiumFragment is on top, so MainFragment is never popped
     * here; the dialogs are dismissed either way.
     */
    public void returnToMainScreen() {
        if (getCurrentFragment() instanceof PremiumFragment) {
            onBackPressed();
        }
        hidePremiumDialogs();
    }

    /**
     * At most one of three prompts per launch, in priority order: the premium ad, the battery
     * prompt while its counter is below 2, then the review flow. The connection listener is set up
     * independently whenever no disconnect has been recorded yet.
     */
    public void showWindowsInPriority() {
        boolean trialAtFirstLaunch =
                firebaseRemoteConfig.getBoolean(getString(R.string.remote_config_show_trial_at_first_launch));
        // Paid users get 0 here, which disables the periodic premium ad for them.
        int premiumAdPeriod = getTrialAtLaunchPeriod();

        if (isShowPremiumAd(trialAtFirstLaunch, premiumAdPeriod)) {
            Log.d(TAG, "isShowPremiumAd");
            showPremiumDialog();
        } else if (SharedPreferenceHelper.getOptimizationBatteryCount(getContext()) < 2) {
            checkPowerOptimization();
        } else {
            startReviewFlow();
        }
        if (!SharedPreferenceHelper.getIsDisconnectedOnce(getContext())) {
            startListeningForConnectionState();
        }
    }

    /**
     * The live data is backed by shared preferences; the first true value triggers the review flow
     * and removes the observers, so it fires once.
     */
    public void startListeningForConnectionState() {
        Log.d(TAG, "startListeningForConnectionState");
        DisconnectedOnceLiveData disconnectedOnceLiveData = new DisconnectedOnceLiveData(SharedPreferenceMainHelper.getSharedPreferences(getContext()));
        disconnectedOnceLiveData.getDisconnectedOnceLiveData().observe(this, isDisconnected -> {
            Log.d(TAG, "isDisconnected " + isDisconnected);
            if (isDisconnected) {
                startReviewFlow();
                disconnectedOnceLiveData.removeObservers(this);
            }
        });
    }

    public void startReviewFlow() {
        if (tellWhatThinkDialog == null) {
            checkIfNeedReviewDialog();
        }
    }

    /**
     * All three must hold: a disconnect has been recorded, the rating flag is set, and the remote
     * limit is non-zero; a limit of 0 turns the automatic prompt off.
     */
    public void checkIfNeedReviewDialog() {
        int ratingFlowLimit = (int) firebaseRemoteConfig.getLong(getString(R.string.remote_config_rating_flow_limit));
        Log.d(TAG, "need show review dialog " + SharedPreferenceHelper.getIsNeedShowRating(getContext()));
        if (SharedPreferenceHelper.getIsDisconnectedOnce(getContext()) && SharedPreferenceHelper.getIsNeedShowRating(getContext()) && ratingFlowLimit != 0) {
            showTellWhatThinkDialog();
        }
    }

    public int getTrialAtLaunchPeriod() {
        return AppUtils.isFree(getContext()) ?
                (int) firebaseRemoteConfig.getLong(getString(R.string.remote_config_show_trial_at_launch)) : 0;
    }

    /**
     * Increments the persisted launch counter on every call, even when it returns false, so
     * calling it twice per launch would count an extra launch. Example with period 3: launches 3,
     * 6 and 9 return true. With the first-launch flag, a free user also sees it on launch 1. A
     * period of -1 or 0 disables the periodic case.
     */
    public boolean isShowPremiumAd(boolean trialAtFirstLaunch, int premiumAdPeriod) {
        int countAppLaunch = SharedPreferenceHelper.getPremiumAdCount(getContext());
        Log.d(TAG, "premiumAdPeriod=" + premiumAdPeriod);
        SharedPreferenceHelper.savePremiumAdCount(getContext(), ++countAppLaunch);
        if (trialAtFirstLaunch && countAppLaunch == 1 && AppUtils.isFree(getContext())) {
            return true;
        }
        if (premiumAdPeriod == -1 || premiumAdPeriod == 0) {
            return false;
        }
        return countAppLaunch % premiumAdPeriod == 0;
    }

    /**
     * Any exception, such as from reading remote config, is printed and swallowed, so no premium
     * prompt appears.
     */
    public void showPremiumDialog() {
        try {
            long trialDialogVariation =
                    firebaseRemoteConfig.getLong(getString(R.string.remote_config_trial_screen_var));
            if (trialDialogVariation == TRIAL_VAR_OFFER) {
                showPremiumOffer();
            } else {
                showPremiumAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Users who already bought the year offer get PremiumFragment on the back stack instead of the
     * offer dialog.
     */
    public void showPremiumOffer() {
        if (!SharedPreferenceHelper.isYearOfferPurchased(getContext())) {
            premiumOfferFragment = PremiumOfferFragment.newInstance();
            premiumOfferFragment.show(getSupportFragmentManager(), PremiumOfferFragment.class.getSimpleName());
        } else {
            navigateToFragment(PremiumFragment.newInstance(), true);
        }
    }

    /**
     * Users who already bought the trial get PremiumFragment on the back stack instead of the ad
     * dialog.
     */
    public void showPremiumAd() {
        if (!SharedPreferenceHelper.getIsTrialPurchased(getContext())) {
            premiumAdFragment = PremiumAdFragment.newInstance();
            premiumAdFragment.show(getSupportFragmentManager(), PremiumAdFragment.class.getSimpleName());
        } else {
            navigateToFragment(PremiumFragment.newInstance(), true);
        }
    }

    /**
     * Dismissing commits a fragment transaction, which can throw IllegalStateException after state
     * is saved; it is printed and ignored.
     */
    public void hidePremiumDialogs() {
        try {
            if (premiumAdFragment != null) {
                premiumAdFragment.dismiss();
            }
            if (premiumOfferFragment != null) {
                premiumOfferFragment.dismiss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a higher build version code triggers the reset; an equal or lower stored code leaves
     * everything as is.
     */
    private void versionControl() {
        int oldVersionCode = SharedPreferenceHelper.getLastVersionCode(getContext());
        int versionCode = BuildConfig.VERSION_CODE;
        Log.d(TAG, "oldVersionCode " + oldVersionCode + " versionCode " + versionCode);
        if (versionCode > oldVersionCode) {
            changeVersion(versionCode);
        }
    }

    /**
     * Stores the new version and restarts the review cycle: the rating counter is zeroed, the
     * rating flag set, and disconnected-once cleared so showWindowsInPriority listens for a
     * disconnect again.
     */
    private void changeVersion(int version) {
        SharedPreferenceHelper.saveLastVersionCode(getContext(), version);
        SharedPreferenceHelper.saveRatingCounter(getContext(), 0);
        SharedPreferenceHelper.saveIsNeedShowRating(getContext(), true);
        SharedPreferenceHelper.saveDisconnectedOnce(getContext(), false);
    }

    /**
     * Delegates the drawer toggle to MainFragment; with any other fragment on top it does nothing.
     */
    public void changeSlidingState() {
        if (getCurrentFragment() instanceof MainFragment) {
            ((MainFragment) getCurrentFragment()).changeSlidingState();
        }
    }

    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    public void invalidatePremiumSlidingMenu() {
        if (AppUtils.isFree(getContext())) {
            binding.navigationDrawer.tvPremium.setText(getString(R.string.menu_upgrade_to_premium));
        } else {
            binding.navigationDrawer.tvPremium.setText(getString(R.string.menu_premium_active));
        }
    }

    /**
     * Every drawer item uses this activity as its click listener, and onClick dispatches by view
     * id. The version line combines the version name and code.
     */
    public void setSlidingMenu() {
        invalidatePremiumSlidingMenu();
        binding.navigationDrawer.ivClose.setOnClickListener(this);
        binding.navigationDrawer.menuPremium.setOnClickListener(this);
        binding.navigationDrawer.menuServerLocation.setOnClickListener(this);
        binding.navigationDrawer.menuApps.setOnClickListener(this);
        binding.navigationDrawer.menuRestorePurchase.setOnClickListener(this);
        binding.navigationDrawer.menuContact.setOnClickListener(this);
        binding.navigationDrawer.menuRateUs.setOnClickListener(this);
        binding.navigationDrawer.menuTos.setOnClickListener(this);
        binding.navigationDrawer.menuPrivacyPolicy.setOnClickListener(this);
        binding.navigationDrawer.tvAppVersion.setText(StringUtils.getParameterizedStringTwoParams(this,
                R.string.menu_app_version, Utils.getAppVersion(this),
                Utils.getAppVersionCode(this)));
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Order matters: an open drawer is closed first; otherwise one back stack entry is popped, or
     * the activity finishes when there are none. The default super handling is never called.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            try {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                Log.d(TAG, "count " + count);
                if (count < 1) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the container contents; with backStack true the entry is named after the fragment's
     * class. A commit that throws IllegalStateException is printed and the navigation is dropped.
     */
    @Override
    public void navigateToFragment(Fragment fragment, boolean backStack) {
        try {
            Log.d(TAG, "navigateToFragment " + fragment.toString());
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
            if (backStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public LottieComposition getLottieComposition() {
        return lottieComposition;
    }

    /**
     * Loads asynchronously, so getLottieComposition returns null until the listener fires.
     */
    private void getLottieAnimation() {
        LottieCompositionFactory.fromRawRes(getContext(), R.raw.animation).addListener(lottieComposition -> {
            MainActivity.this.lottieComposition = lottieComposition;
        });
    }

    public void getTunnelingApps() {
        mainViewModel.getExcludedApps().observe(this, excludedAppTables -> MainActivity.this.excludedAppTables = excludedAppTables);
    }

    /**
     * Table rows are turned into package names, and this activity is passed as listener so the
     * selection comes back through onExcludedAppsSelected.
     */
    public void openTunneling(List<ExcludedAppTable> excludedAppTables) {
        TunnelingAppsFragment.newInstance(AppUtils.getExcludedAppPackages(getContext(), excludedAppTables), this)
                .show(getSupportFragmentManager(), TunnelingAppsFragment.class.getSimpleName());
    }

    /**
     * Most branches also call changeSlidingState so the drawer toggles after an item is chosen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuPremium:
                if (AppUtils.isFree(getContext())) {
                    navigateToFragment(PremiumFragment.newInstance(), true);
                } else {
                    showSubscribedDialog(null);
                }
                changeSlidingState();
                break;
            case R.id.menuServerLocation:
                Log.d(TAG, "menuServerLocation ");
                if (getCurrentFragment() instanceof MainFragment) {
                    ((MainFragment) getCurrentFragment()).showChooseCountyDialog(null);
                }
                changeSlidingState();
                break;
            case R.id.menuApps:
                openTunneling(excludedAppTables);
                changeSlidingState();
                break;
            case R.id.menuRestorePurchase:
                changeSlidingState();
                // Paid users just see the subscribed dialog. Free users with at least one purchase
                // request a token for the first purchase's token and SKU with the "gp" marker;
                // otherwise a message says there is no subscription.
                List<Purchase> purchases = getPurchaseList();
                if (!AppUtils.isFree(getContext())) {
                    showSubscribedDialog(null);
                    return;
                }
                if (purchases != null && purchases.size() > 0) {
                    showProgressDialog();
                    Purchase purchase = purchaseList.get(0);
                    mainViewModel.getNewToken(purchase.getPurchaseToken(), purchase.getSku(),
                            "gp")
                            .observe(this, activationWrapper -> processActivationResult(activationWrapper, purchase));
                } else {
                    showSimpleMessage(getString(R.string.message_not_have_subscription));
                }
                break;
            case R.id.menuContact:
                changeSlidingState();
                Utils.sendFeedbackEmail(getContext(), getString(R.string.support_email),
                        getString(R.string.support_subject));
                break;
            case R.id.menuRateUs:
                changeSlidingState();
                showTellWhatThinkDialog();
                break;
            case R.id.menuTos:
                changeSlidingState();
                Utils.openWebUrl(this, getString(R.string.tos_link));
                break;
            case R.id.menuPrivacyPolicy:
                changeSlidingState();
                Utils.openWebUrl(this, getString(R.string.privacy_link));
                break;
            case R.id.ivClose:
                changeSlidingState();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each call, so the rate-us menu can show it again; the field is still
     * set, which stops startReviewFlow from prompting later.
     */
    public void showTellWhatThinkDialog() {
        tellWhatThinkDialog = TellWhatThinkDialog.newInstance();
        try {
            tellWhatThinkDialog
                    .show(getSupportFragmentManager(), TellWhatThinkDialog.class.getSimpleName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packages are stored in the database first; they are applied to a tunnel only when one is
     * selected.
     */
    @Override
    public void onExcludedAppsSelected(List<String> excludedApps) {
        DbUtils.saveExcludedAppsPackages(getContext(), excludedApps);
        Tunnel tunnel = getSelectedTunnel();
        if (tunnel != null) {
            setNewExcludedApps(tunnel, excludedApps);
        }
    }

    /**
     * Intentionally empty: a tunnel change needs no reaction here.
     */
    @Override
    protected void onSelectedTunnelChanged(Tunnel oldTunnel, Tunnel newTunnel) {
    }

    /**
     * A null config leaves the tunnel's current config unchanged.
     */
    public void setNewExcludedApps(Tunnel tunnel, List<String> excludedApps) {
        Config config = AppUtils.getNewConfigExcludedApps(getContext(), tunnel, excludedApps);
        if (config != null) {
            tunnel.setConfig(config);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // A bind that succeeded is undone even before its callback, or after a disconnect.
        if (isRefreshNodesServiceBound) {
            Log.d(TAG, "unbindService");
            unbindService(refreshNodesServiceConnection);
        }
    }
}
