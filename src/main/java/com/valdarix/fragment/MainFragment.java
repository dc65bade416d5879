/*
 * Drives the main VPN screen. One toggle turns the selected WireGuard tunnel on or off. With no
 * tunnel selected, it picks a node, authenticates to it and creates a tunnel to bring up. That
 * path runs changeVpnState, showAdOrConnectOptimal, connectVpnOptimal, getBestHost, authNode,
 * processAuthNode and startVpnConnect, with a VPN consent round trip through onActivityResult when
 * needed; isGettingConfig and the shared disposable let a second press cancel it. Free users pay
 * ad points per connection, earned from two preloaded rewarded videos offered through a dialog,
 * and tunnel state changes arrive through the activity's selected-tunnel listener and a property
 * callback on the selected tunnel.
 */
package com.valdarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.BR;
import com.valdarix.R;
import com.valdarix.activity.BaseMainActivity;
import com.valdarix.activity.MainActivity;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.GetLoadWrapper;
import com.valdarix.api.models.answers.ResultActivation;
import com.valdarix.databinding.FragmentMainBinding;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.db.NodeTable;
import com.valdarix.dialogs.ChooseHostDialogFragment;
import com.valdarix.dialogs.RewardedAdDialog;
import com.valdarix.utils.AdUtils;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.constants.ApiConstants;
import com.valdarix.utils.interfaces.GetAnimationListener;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.viewmodel.MainViewModel;
import com.wireguard.android.PrivatixApplication;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.model.Tunnel;
import com.wireguard.android.util.ErrorMessages;
import com.wireguard.android.util.ObservableSortedKeyedList;
import com.wireguard.config.Config;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainFragment extends BaseFragment implements BaseMainActivity.OnSelectedTunnelChangedListener {
    public static final String TAG = MainFragment.class.getSimpleName();
    /**
     * Request code for the dialog that offers a rewarded video before connecting; onActivityResult
     * treats RESULT_OK as "watch the video" and any other result as a switch to the premium
     * screen.
     */
    private static final Integer REQUEST_WATCH_CONNECTED_REWARDED_VIDEO = 3;
    /**
     * Request code for the system VPN consent screen; a RESULT_OK reply resumes the connection
     * with nodeTablesToConnect.
     */
    private static final int REQUEST_CODE_VPN_PERMISSION = 23491;
    private FragmentMainBinding binding;
    private MainActivity mainActivity;
    private GetAnimationListener getAnimationListener;
    private MainViewModel mainViewModel;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Latest node list from the view model; the optimal connection and the location dialog both
     * read it.
     */
    private List<NodeTable> nodeTableList;
    private List<String> hostList = new ArrayList<>();
    /**
     * True from getBestHost until the tunnel is created or the attempt fails, and mirrored into
     * the binding; while it is set, the toggle cancels instead of connecting.
     */
    private boolean isGettingConfig = false;
    /**
     * Kept current by a view model observer so that processAuthNode can leave these apps out of
     * the tunnel config.
     */
    private List<ExcludedAppTable> excludedAppTables = new ArrayList<>();
    private InterstitialAd interstitialAd;
    /**
     * Delayed interstitial reload scheduled after a load failure, kept so that onDetach can cancel
     * it.
     */
    private Runnable loadInterstitialRunnable;
    private FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Two rewarded videos are preloaded so one can still be ready while the other reloads after a
     * show.
     */
    private RewardedAd firstRewardedAd;
    private RewardedAd secondRewardedAd;
    private AdView adView;
    /**
     * Reset when a video opens and set once the reward is granted, so closing the video connects
     * only if it ran to the reward.
     */
    private boolean isRewardReceived = false;
    /**
     * Nodes to connect to once the VPN consent screen returns; requestPermission sets it just
     * before starting that screen.
     */
    List<NodeTable> nodeTablesToConnect = null;
    /**
     * Kept so that startConnectOptimal can dismiss the dialog after the reward path connects.
     */
    private RewardedAdDialog rewardedVideoDialog;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Called from the layout through the bound fragment to show the tunnel's location.
     */
    public String getTunnelCountryCity(Tunnel tunnel) {
        return AppUtils.getTunnelCountryCity(getContext(), tunnel);
    }

    /**
     * The binding gets this fragment so the layout can call changeVpnState and
     * showChooseCountyDialog as click handlers. The view model is scoped to the activity, so it
     * and its data survive this view being rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        binding.setFragment(this);
        binding.setIsFree(AppUtils.isFree(getContext()));
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mainViewModel.init(disposable);
        // The repository outlives this fragment (made with the activity's disposable); its
        // requests go to this fragment's, which cancelGettingConfig disposes.
        mainViewModel.changeDisposable(disposable);
        // These observers are tied to the fragment view, so a recreated view does not add more.
        mainViewModel.getNodesList().observe(getViewLifecycleOwner(), this::processNodeTables);
        // Once the tunnel list has loaded, restores the selection from the tunnel that is already
        // on, if any.
        processTunnels();
        binding.btnOpenDrawer.setDrawerLayout(mainActivity.getDrawerLayout());
        binding.btnOpenDrawer.setOnClickListener(view -> changeSlidingState());
        binding.btnTryPremium.setOnClickListener(view -> onFragmentInteractionListener.navigateToFragment(PremiumFragment.newInstance(), true));
        mainViewModel.getExcludedApps().observe(getViewLifecycleOwner(), excludedAppTables -> this.excludedAppTables = excludedAppTables);

        // Switches the premium button and the banner whenever the free status changes.
        AppUtils.getFreeObservable(getContext()).observe(getViewLifecycleOwner(), this::changeSubscription);

        if (AdUtils.isShowBannerAd(getContext())) {
            // The banner is built on a posted delay, after the view is returned; the context check
            // skips it if the fragment detached during the wait.
            binding.constraintMain.postDelayed(() -> {
                if (getContext() == null) {
                    return;
                }
                adView = addBanner();
                AdRequest adRequest = new AdRequest.Builder().build();
                Log.d(TAG, "is test device " + adRequest.isTestDevice(getContext()));
                AdUtils.loadBanner(adView);
            }, 50);
        }

        if (AdUtils.isShowInterstitialConnected(getContext())) {
            initInterstitial();
        }
        if (AdUtils.isShowRewardedConnectionVideo(getContext())) {
            // Both slots are loaded up front, and getAvailableRewardedAd picks whichever one is
            // ready.
            firstRewardedAd = AdUtils.loadRewardAd(getContext());
            secondRewardedAd = AdUtils.loadRewardAd(getContext());
        }
        return binding.getRoot();
    }

    private void changeSubscription(boolean isFree) {
        Log.d(TAG, "isFree " + isFree);
        if (!isFree) {
            // Removes the banner on upgrade, which frees its space in the layout.
            AdUtils.removeBanner(adView);
        }
        if (binding != null) {
            binding.setIsFree(isFree);
        }
    }

    /**
     * Retries a failed interstitial load after 20000 ms (20 seconds) on the shared handler, rather
     * than immediately.
     */
    private void startLoadingAtHandler() {
        loadInterstitialRunnable = () -> interstitialAd.loadAd(new AdRequest.Builder().build());
        handlerLooper.postDelayed(loadInterstitialRunnable, 20000);
    }

    private void cancelHandler() {
        handlerLooper.removeCallbacks(loadInterstitialRunnable);
    }

    /**
     * Loads one interstitial right away and keeps one loaded: each close starts the next load, and
     * each failure schedules a delayed retry through startLoadingAtHandler. The property callback
     * shows it through AdUtils when a tunnel reports UP.
     */
    private void initInterstitial() {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(TAG, "interstitial onAdClosed");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "interstitial onAdFailedToLoad " + errorCode);
                startLoadingAtHandler();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "interstitial onAdLoaded ");
            }
        });
    }

    /**
     * Places a new ad view in the gap between the toggle button and the divider line, with a size
     * that AdUtils chooses from those two views. Start and end go to the parent edges and the
     * height wraps its content. The standard BANNER size gets a vertical bias of 0.95, which moves
     * it almost down to the line instead of centering it. The view is added before applyTo because
     * the set is applied to children already in the layout.
     */
    private AdView addBanner() {
        AdSize adSize = AdUtils.getAdvertisingType(binding.btnToggleVpn, binding.line);
        AdView localAdView = AdUtils.createAdView(getContext(), adSize);
        boolean isBanner = adSize.equals(AdSize.BANNER);
        Log.d(TAG, "adSize " + adSize.toString());
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.constraintMain);
        constraintSet.connect(localAdView.getId(), ConstraintSet.TOP, binding.btnToggleVpn.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(localAdView.getId(), ConstraintSet.BOTTOM, binding.line.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(localAdView.getId(), ConstraintSet.START, binding.constraintMain.getId(), ConstraintSet.START, 0);
        constraintSet.connect(localAdView.getId(), ConstraintSet.END, binding.constraintMain.getId(), ConstraintSet.END, 0);
        constraintSet.constrainHeight(localAdView.getId(), ConstraintSet.WRAP_CONTENT);

        if (isBanner) {
            constraintSet.setVerticalBias(localAdView.getId(), 0.95f);
        }

        binding.constraintMain.addView(localAdView);
        constraintSet.applyTo(binding.constraintMain);
        return localAdView;
    }

    /**
     * Shows the video only if it has finished loading; otherwise it just logs. A granted reward
     * adds the earned amount to the ad point balance. On close, a granted reward leads to
     * startConnectOptimal, which deducts the connection cost and connects. Example: a balance of
     * 1, a reward of 5 and a cost of 3 give 6 after the reward and 3 after connecting. On close, a
     * shown first preload reloads the first slot, and a shown second preload reloads both slots.
     */
    private void showRewardedVideo(RewardedAd rewardedAd, boolean isFirst) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    isRewardReceived = false;
                    Log.d(TAG, "onRewardedAdOpened " + isFirst);
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d(TAG, "onRewardedAdClosed " + isFirst);
                    if (isRewardReceived) {
                        startConnectOptimal();
                    }
                    if (isFirst) {
                        firstRewardedAd = AdUtils.loadRewardAd(getContext());
                    } else {
                        firstRewardedAd = AdUtils.loadRewardAd(getContext());
                        secondRewardedAd = AdUtils.loadRewardAd(getContext());
                    }
                }

                @Override
                public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
                    Log.d(TAG, "onUserEarnedReward " + reward.getAmount() + " " + isFirst);
                    SharedPreferenceHelper.addAdPoints(getContext(), reward.getAmount());
                    isRewardReceived = true;
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    Log.d(TAG, "onRewardedAdFailedToShow " + errorCode);
                }
            };
            rewardedAd.show(getBaseActivity(), adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * Deducts the remote-config connection cost and starts the optimal connection. The cost is
     * subtracted here whether or not reward videos are enabled, so the stored balance can go below
     * zero: 0 points and a cost of 3 are saved as -3.
     */
    private void startConnectOptimal() {
        if (getContext() == null) {
            return;
        }
        int pointsLeft = SharedPreferenceHelper.getAdPoints(getContext()) - (int) firebaseRemoteConfig.getLong(getString(R.string.remote_config_rewarded_connected));
        Log.d(TAG, "pointsLeft after " + pointsLeft);
        SharedPreferenceHelper.saveAdPoints(getContext(), pointsLeft);
        connectVpnOptimal();
        // A failure to dismiss is only logged, so it cannot undo the connection already started.
        try {
            if (rewardedVideoDialog != null) {
                rewardedVideoDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the main toggle. A press while a config is being fetched cancels the
     * fetch. Otherwise a selected tunnel is toggled; with none selected, the optimal connection
     * starts behind the points check.
     */
    public void changeVpnState(View v) {
        if (isGettingConfig) {
            cancelGettingConfig();
        } else {
            if (getSelectedTunnel() != null) {
                toggleTunnelState(getSelectedTunnel());
            } else {
                showAdOrConnectOptimal();
            }
        }
    }

    /**
     * Connects right away when the balance covers the cost; otherwise it offers a video through
     * the dialog. With reward videos off the cost counts as 0, so any balance of zero or more
     * passes. Example: 5 points and a cost of 3 leave 2 and connect; 1 point leaves -2 and opens
     * the dialog when a video is ready.
     */
    private void showAdOrConnectOptimal() {
        int adPoints = SharedPreferenceHelper.getAdPoints(getContext());
        int pointsLeft = adPoints - (AdUtils.isShowRewardedConnectionVideo(getContext()) ? (int) firebaseRemoteConfig.getLong(getString(R.string.remote_config_rewarded_connected)) : 0);
        Log.d(TAG, "points left " + pointsLeft);
        if (pointsLeft >= 0) {
            startConnectOptimal();
        } else {
            // If neither preloaded video is ready (or none was loaded, with reward videos off),
            // the user still connects rather than being blocked.
            if (getAvailableRewardedAd() != null) {
                showRewardedDialog(REQUEST_WATCH_CONNECTED_REWARDED_VIDEO);
            } else {
                startConnectOptimal();
            }
        }
    }

    /**
     * The dialog reports back to onActivityResult through the target fragment and requestCode. The
     * IllegalStateException that show throws after the activity has saved its state is caught, so
     * the press then has no effect.
     */
    private void showRewardedDialog(int requestCode) {
        try {
            rewardedVideoDialog = RewardedAdDialog.newInstance(getBaseActivity(),
                    getString(R.string.rewarded_dialog_title_free_version_ads),
                    getString(R.string.rewarded_dialog_watch_video_or_premium), false);
            rewardedVideoDialog.setTargetFragment(this, requestCode);
            rewardedVideoDialog.show(getBaseActivity().getSupportFragmentManager(), RewardedAdDialog.class.getSimpleName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Re-syncs the displayed tunnel with the current selection each time the screen resumes.
        setTunnel(getSelectedTunnel());
    }

    private void processTunnels() {
        // The selection follows the tunnel that AppUtils reports as on, or becomes null if none is
        // on.
        PrivatixApplication.getTunnelManager().getTunnels().whenComplete((tunnels, throwable) -> setSelectedTurnedOnTunnel(tunnels));
    }

    public void changeSlidingState() {
        binding.btnOpenDrawer.changeState();
    }

    /**
     * Opens the location picker with the selected tunnel's node, or null, and the full node list.
     * Its answer returns with request code 2 and goes to connectChosenNode.
     */
    public void showChooseCountyDialog(View view) {
        Tunnel tunnel = getSelectedTunnel();
        NodeTable nodeTable = tunnel != null ? tunnel.getNodeTable() : null;
        ChooseHostDialogFragment chooseHostDialogFragment = ChooseHostDialogFragment.newInstance(nodeTable, (ArrayList<NodeTable>) nodeTableList);
        chooseHostDialogFragment.setTargetFragment(this, 2);
        chooseHostDialogFragment.show(getBaseActivity().getSupportFragmentManager(), ChooseHostDialogFragment.class.getSimpleName());
    }

    private void setSelectedTurnedOnTunnel(@NonNull ObservableSortedKeyedList<String, Tunnel> tunnels) {
        setSelectedTunnel(AppUtils.getOnTunnel(tunnels));
    }

    /**
     * The binding update is posted to handlerLooper. The null check skips it when the listener
     * fires after onAttach but before onCreateView has made a binding.
     */
    @MainThread
    public void setTunnel(Tunnel tunnel) {
        if (tunnel != null) {
            Log.d(TAG, "setTunnel " + tunnel.getName());
        } else {
            Log.d(TAG, "setTunnel null");
        }
        handlerLooper.post(() -> {
            if (binding != null) {
                binding.setVariable(BR.tunnel, tunnel);
            }
        });
    }

    /**
     * Keeps the latest list; this same reference goes to getBestHost and to the location dialog.
     */
    private void processNodeTables(List<NodeTable> nodeTables) {
        Log.d(TAG, "processNodeTables " + nodeTables.size());
        nodeTableList = nodeTables;
    }

    /**
     * VpnService.prepare returns null once the user has granted VPN consent, and otherwise returns
     * the intent for the system consent screen; callers branch on that.
     */
    private Intent getVpnIntent() {
        return GoBackend.VpnService.prepare(getContext());
    }

    /**
     * Stops an in-flight optimal connection. A disposed CompositeDisposable disposes anything
     * added to it later, so a new one is created and handed to the view model for the next
     * request.
     */
    private void cancelGettingConfig() {
        disposable.dispose();
        disposable.clear();
        disposable = new CompositeDisposable();
        mainViewModel.changeDisposable(disposable);
        changeGetConfigState(false);
    }

    /**
     * Uses the full node list. If VPN consent is still needed, the list is parked and the
     * connection resumes from onActivityResult.
     */
    private void connectVpnOptimal() {

        Intent intent = getVpnIntent();
        if (intent == null) {
            getBestHost(nodeTableList);
        } else {
            requestPermission(intent, nodeTableList);
        }
    }

    /**
     * Marks the fetch as running before asking the view model for the best node. The result, which
     * is null when no node answers, goes to authNode.
     */
    private void getBestHost(List<NodeTable> list) {
        changeGetConfigState(true);
        mainViewModel.getBestNode(list)
                .observe(getViewLifecycleOwner(), this::authNode);
    }

    private void changeGetConfigState(boolean isGetConfig) {
        isGettingConfig = isGetConfig;
        binding.setIsGettingConfig(isGetConfig);
    }

    /**
     * Authenticates against the chosen node. If the stored token expires soon, it is renewed
     * first, and renewToken then continues through authNodeWithoutTokenCheck. A null wrapper ends
     * the attempt with a server-not-responding message.
     */
    private void authNode(@Nullable GetLoadWrapper getLoadWrapper) {
        Log.d(TAG, "best host " + getLoadWrapper);
        if (getLoadWrapper != null) {
            boolean isExpired = AppUtils.isTokenExpiredSoon(SharedPreferenceHelper.getTokenExpDateMillis(getContext()));
            if (isExpired) {
                renewToken(getLoadWrapper);
            } else {
                mainViewModel.nodeAuth(getLoadWrapper).observe(this, authNodeWrapper ->
                        processAuthNode(authNodeWrapper, getLoadWrapper));
            }
        } else {
            changeGetConfigState(false);
            Toast.makeText(getBaseActivity(), R.string.message_server_not_responding, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as authNode without the expiry check; it runs after a renewal, so the fresh token is
     * not checked again.
     */
    private void authNodeWithoutTokenCheck(@NonNull GetLoadWrapper getLoadWrapper) {
        Log.d(TAG, "best host " + getLoadWrapper);
        if (getLoadWrapper != null) {
            mainViewModel.nodeAuth(getLoadWrapper).observe(this, authNodeWrapper ->
                    processAuthNode(authNodeWrapper, getLoadWrapper));
        } else {
            changeGetConfigState(false);
            Toast.makeText(getBaseActivity(), R.string.message_server_not_responding, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On an API error, the fetch state is cleared and processError decides what follows. On
     * success, a WireGuard config is built without the excluded app packages, and the tunnel
     * manager creates a tunnel for the node's endpoint. Only a non-null config proceeds, and the
     * creation result, a tunnel or an error, goes to startVpnConnect.
     */
    private void processAuthNode(AuthNodeWrapper authNodeWrapper, GetLoadWrapper getLoadWrapper) {
        Log.d(TAG, "processAuthNode " + authNodeWrapper.isError());
        if (authNodeWrapper.isError()) {
            changeGetConfigState(false);
            processError(getLoadWrapper, authNodeWrapper.getApiError());
        } else {
            Config config = AppUtils.getConfig(authNodeWrapper, AppUtils.getExcludedAppPackages(getContext(), excludedAppTables));
            Log.d(TAG, "config " + config);
            if (config != null) {
                PrivatixApplication.getTunnelManager().create(authNodeWrapper.getEndpoint(),
                        config, authNodeWrapper.getNodeTable())
                        .whenComplete((tunnel, throwable) ->
                                startVpnConnect(tunnel, tunnel != null ? tunnel.getState() : null, throwable));
            }
        }
    }

    /**
     * Error code 4530 renews the token and retries through renewToken, leaving the fetch state on.
     * A code that ApiConstants marks as subscription expired switches the app to the free version.
     * A network error shows a toast, and any other error goes to AppUtils.processApiError.
     */
    private void processError(GetLoadWrapper loadWrapper, ApiError apiError) {
        if (apiError.getCode() != null && apiError.getCode().equals(4530)) {
            renewToken(loadWrapper);
        } else if (apiError.getCode() != null && ApiConstants.isSubscriptionExpired(apiError.getCode())) {
            changeGetConfigState(false);
            AppUtils.setIsFree(getContext(), true);
        } else {
            changeGetConfigState(false);
            if (apiError.isNetworkError()) {
                Toast.makeText(getContext(), R.string.message_server_not_responding, Toast.LENGTH_LONG).show();
            } else {
                AppUtils.processApiError(getBaseActivity(), apiError);
            }
        }
    }

    /**
     * Renews with the stored token. A result saves the new token and retries node authentication,
     * and an error goes to processError. A reply with neither does nothing further.
     */
    private void renewToken(@NonNull GetLoadWrapper loadWrapper) {
        Log.d(TAG, "renewToken ");
        mainViewModel.renewToken(SharedPreferenceHelper.getToken(getContext())).observe(this, activationWrapper -> {
            ResultActivation resultActivation = activationWrapper.getResult();
            if (resultActivation != null) {
                Log.d(TAG, "new token date " + new Date(resultActivation.getTokenExpMillis()));
                AppUtils.saveToken(getContext(), activationWrapper);
                authNodeWithoutTokenCheck(loadWrapper);
            } else if (activationWrapper.getError() != null) {
                processError(loadWrapper, activationWrapper.getError());
            }
        });
    }

    /**
     * Ends the fetch state, then toggles the new tunnel; a freshly created tunnel is not running,
     * so the toggle brings it up. tunnelState is only logged.
     */
    private void startVpnConnect(Tunnel tunnel, Tunnel.State tunnelState, Throwable throwable) {
        changeGetConfigState(false);
        if (throwable != null) {
            throwable.printStackTrace();
            // A failed create has no tunnel: the error is shown instead.
            Toast.makeText(getBaseActivity(), getString(R.string.error_up, ErrorMessages.get(throwable)), Toast.LENGTH_LONG).show();
            return;
        }
        Log.d(TAG, "startVpnConnect " + tunnel.getName() + " tunnel state " + tunnelState.name());
        toggleTunnelState(tunnel);
    }

    /**
     * Attached through onSelectedTunnelChanged to the newly selected tunnel and removed from the
     * previous one. On a state change, a tunnel that went DOWN, or a missing selection, clears the
     * selection, and a tunnel that came UP may show the interstitial.
     */
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable tunnel, int propertyId) {
            Log.d(TAG, "onPropertyChanged " + propertyId);
            if (propertyId == BR.state) {
                Tunnel newTunnel = getSelectedTunnel();
                if (newTunnel != null) {
                    Log.d(TAG, "onPropertyChanged state " + newTunnel.getState().name());
                    Log.d(TAG, "tunnel new " + newTunnel.getCountry());
                } else {
                    Log.d(TAG, "onPropertyChanged tunnel null ");
                    setSelectedTunnel(null);
                }
                if (newTunnel != null && newTunnel.getState() == Tunnel.State.DOWN) {
                    setSelectedTunnel(null);
                } else if (newTunnel != null && newTunnel.getState() == Tunnel.State.UP) {
                    if (AdUtils.isShowInterstitialConnected(getContext())) {
                        AdUtils.showInterstitialFlow(getContext(), interstitialAd);
                    }
                }
            }
        }
    };

    /**
     * Moves the property callback from the old tunnel to the new one and sets the old tunnel DOWN,
     * so the previous tunnel stops driving the screen; the binding then shows the new tunnel.
     */
    @Override
    public void onSelectedTunnelChanged(@Nullable Tunnel oldTunnel, @Nullable Tunnel newTunnel) {
        Log.d(TAG, "onSelectedTunnelChanged");
        if (oldTunnel != null) {
            oldTunnel.removeOnPropertyChangedCallback(onPropertyChangedCallback);
            oldTunnel.setState(Tunnel.State.DOWN);
        }
        if (newTunnel != null) {
            Log.d(TAG, "onSelectedTunnelChanged new " + newTunnel.getName()
                    + " country " + newTunnel.getNodeTable().getCountry());
            newTunnel.addOnPropertyChangedCallback(onPropertyChangedCallback);
        }
        setTunnel(newTunnel);
    }

    /**
     * Registers for selection changes as soon as the fragment attaches, so changes that arrive
     * before the view exists are still received.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
        if (context instanceof GetAnimationListener) {
            getAnimationListener = (GetAnimationListener) context;
        }
        if (context instanceof BaseMainActivity) {
            getBaseMainActivity().addOnSelectedTunnelChangedListener(this);
        }
    }

    /**
     * Undoes onAttach: drops the activity references, clears pending requests, unregisters the
     * listener and cancels any pending interstitial reload.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        getAnimationListener = null;
        disposable.clear();
        if (getBaseMainActivity() != null) {
            getBaseMainActivity().removeOnSelectedTunnelChangedListener(this);
        }
        cancelHandler();
    }

    /**
     * A chosen node, when present, replaces the returned list with a one-element list, so
     * getBestHost considers only that node. Consent is then requested or the best host fetched, as
     * in connectVpnOptimal.
     */
    private void connectToChosenLocation(Intent data) {
        List<NodeTable> nodeTableList = (List<NodeTable>) data.getSerializableExtra(ChooseHostDialogFragment.EXTRA_CHOOSE_LOCATION_LIST);
        NodeTable nodeTable = (NodeTable) data.getSerializableExtra(ChooseHostDialogFragment.EXTRA_CHOOSE_LOCATION);
        if (nodeTable != null) {
            nodeTableList = new ArrayList<>();
            nodeTableList.add(nodeTable);
            Log.d(TAG, "onActivityResult " + nodeTable.getCountry());
        }

        if (getVpnIntent() != null) {
            requestPermission(getVpnIntent(), nodeTableList);
        } else {
            getBestHost(nodeTableList);
        }
    }

    /**
     * Posted to the root layout's queue, so it runs after onActivityResult returns. Free users go
     * through the points check and the optimal node list instead of the chosen location; paid
     * users connect to the chosen location.
     */
    private void connectChosenNode(Intent data) {
        binding.constraintMain.post(() -> {
            if (AppUtils.isFree(getContext())) {
                showAdOrConnectOptimal();
            } else {
                connectToChosenLocation(data);
            }
        });
    }


    /**
     * Handles three results: the location picker (code 2), VPN consent and the rewarded dialog. A
     * refused consent or a cancelled picker does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            connectChosenNode(data);
        } else if (requestCode == REQUEST_CODE_VPN_PERMISSION && resultCode == Activity.RESULT_OK) {
            getBestHost(nodeTablesToConnect);
        } else if (requestCode == REQUEST_WATCH_CONNECTED_REWARDED_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                RewardedAd rewardedAd = getAvailableRewardedAd();
                if (rewardedAd != null) {
                    // The boolean is true when the first preload was picked, because
                    // getAvailableRewardedAd prefers it whenever it is loaded.
                    showRewardedVideo(rewardedAd, firstRewardedAd.isLoaded());
                } else {
                    // With no video ready, the user connects anyway, as in showAdOrConnectOptimal.
                    startConnectOptimal();
                }
            } else {
                // Declining the video opens the premium screen.
                onFragmentInteractionListener.navigateToFragment(PremiumFragment.newInstance(), true);
            }
        }
    }

    /**
     * Prefers the first preload and falls back to the second. It returns null when neither has
     * loaded, or when neither was created because reward videos are off.
     */
    private RewardedAd getAvailableRewardedAd() {
        if (firstRewardedAd != null && secondRewardedAd != null) {
            Log.d(TAG, "isAvailable first " + firstRewardedAd.isLoaded() + " ,isAvailable second " + secondRewardedAd.isLoaded());
        }
        RewardedAd rewardedAd = null;
        if (firstRewardedAd != null && firstRewardedAd.isLoaded()) {
            rewardedAd = firstRewardedAd;
        } else {
            if (secondRewardedAd != null && secondRewardedAd.isLoaded()) {
                rewardedAd = secondRewardedAd;
            }
        }
        return rewardedAd;
    }

    /**
     * The list is stored before the consent screen starts because onActivityResult reads it from
     * the field to continue.
     */
    private void requestPermission(Intent intent, List<NodeTable> nodeTables) {
        this.nodeTablesToConnect = nodeTables;
        startActivityForResult(intent, REQUEST_CODE_VPN_PERMISSION);
    }

    /**
     * The target state is fixed from isRunning before the asynchronous backend lookup. With
     * GoBackend and VPN consent still missing, consent is requested for this tunnel's node. After
     * consent, the connection goes through getBestHost, which creates a new tunnel instead of
     * toggling this one.
     */
    private void toggleTunnelState(final Tunnel tunnel) {
        final boolean checked = !tunnel.isRunning();
        PrivatixApplication.getBackendAsync().thenAccept(backend -> {
            if (backend instanceof GoBackend) {
                Intent intent = getVpnIntent();
                if (intent != null) {
                    List<NodeTable> nodeTableList = new ArrayList<>();
                    nodeTableList.add(tunnel.getNodeTable());
                    requestPermission(intent, nodeTableList);
                    return;
                }
            }
            setTunnelStateWithPermissionsResult(tunnel, checked);
        });
    }

    /**
     * The selection follows the requested state, updated before the state change is sent: turning
     * on selects the tunnel and turning off clears it. A failure is logged and shows an up or down
     * error message, on a Snackbar when the view exists and as a Toast otherwise.
     */
    private void setTunnelStateWithPermissionsResult(@NonNull final Tunnel tunnel, final boolean checked) {
        Log.d(TAG, "setTunnelStateWithPermissionsResult checked " + checked);
        if (checked) {
            setSelectedTunnel(tunnel);
        } else {
            setSelectedTunnel(null);
        }
        Log.d(TAG, "set state " + checked);
        tunnel.setState(Tunnel.State.of(checked)).whenComplete((state, throwable) -> {
            Log.d(TAG, "setState throwable null " + (state != null ? state.name() : null));
            if (throwable == null) {
                return;
            }
            Log.d(TAG, "setState throwable not null ");
            // Detached: there is nothing left to show the message on.
            if (getContext() == null) {
                return;
            }
            final String error = ErrorMessages.get(throwable);
            final int messageResId = checked ? R.string.error_up : R.string.error_down;
            String message = getContext().getString(messageResId, error);
            final View view = getView();
            if (view != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
            android.util.Log.e(TAG, message, throwable);
        });
    }
}
