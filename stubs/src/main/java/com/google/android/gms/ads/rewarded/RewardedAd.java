// Stand-in for Google Mobile Ads SDK RewardedAd: never loads (the callback hears
// onRewardedAdFailedToLoad with a no-fill code, posted on the main looper), so showing it fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        mainHandler.post(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        mainHandler.post(() -> callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY));
    }
}
