package com.valdarix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.R;

/**
 * Ads of the free version: the main screen banner, the interstitial after connecting and the
 * rewarded video that pays for a connection. Each is switched by remote config and shown to free
 * users only.
 */
public class AdUtils {
    private static final String TAG = AdUtils.class.getSimpleName();
    /**
     * Used when the space between the toggle button and the line is lower than a banner.
     */
    private static final AdSize SMALL_BANNER = new AdSize(320, 32);

    public static boolean isShowBannerAd(Context context) {
        return isRemoteSwitchOn(context, R.string.remote_config_show_banner_ad) && AppUtils.isFree(context);
    }

    public static boolean isShowInterstitialConnected(Context context) {
        return isRemoteSwitchOn(context, R.string.remote_config_show_interstitial_connected) && AppUtils.isFree(context);
    }

    public static boolean isShowRewardedConnectionVideo(Context context) {
        return isRemoteSwitchOn(context, R.string.remote_config_show_rewarded_connection_video) && AppUtils.isFree(context);
    }

    private static boolean isRemoteSwitchOn(Context context, int keyResId) {
        return FirebaseRemoteConfig.getInstance().getBoolean(context.getString(keyResId));
    }

    /**
     * BANNER when it fits between the bottom of toggleButton and the top of line, else a lower
     * banner.
     */
    public static AdSize getAdvertisingType(View toggleButton, View line) {
        float density = toggleButton.getResources().getDisplayMetrics().density;
        int spaceDp = (int) ((line.getTop() - toggleButton.getBottom()) / density);
        Log.d(TAG, "space for banner " + spaceDp + "dp");
        return spaceDp >= AdSize.BANNER.getHeight() ? AdSize.BANNER : SMALL_BANNER;
    }

    public static AdView createAdView(Context context, AdSize adSize) {
        AdView adView = new AdView(context);
        adView.setId(View.generateViewId());
        adView.setAdSize(adSize);
        adView.setAdUnitId(context.getString(R.string.ad_mob_banner_id));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "banner onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "banner onAdLoaded");
            }
        });
        return adView;
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void removeBanner(AdView adView) {
        if (adView == null) {
            return;
        }
        adView.destroy();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /**
     * Starts loading at once; RewardedAd.isLoaded tells when it can be shown.
     */
    public static RewardedAd loadRewardAd(Context context) {
        RewardedAd rewardedAd = new RewardedAd(context, context.getString(R.string.ad_mob_rewarded_id));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d(TAG, "rewarded onRewardedAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d(TAG, "rewarded onRewardedAdFailedToLoad " + errorCode);
            }
        });
        return rewardedAd;
    }

    /**
     * Shows the interstitial only when it has loaded; otherwise the user just goes on.
     */
    public static void showInterstitialFlow(Context context, InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d(TAG, "interstitial not loaded yet");
        }
    }
}
