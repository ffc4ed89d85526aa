// A stand-in for AppLovin MAX (an ad service not rebuilt here).
// One ad per ad unit (getInstance). A load reports loaded (or the failure asked for with
// AppLovinSdk.failLoads) on the main looper; a show of a loaded ad reports displayed, the revenue (if
// set), the reward and hidden, in that order.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        main.post(() -> {
            MaxError error = AppLovinSdk.nextLoadFailure(adUnitId);
            if (error != null) {
                AppLovinSdk.log("load failed", adUnitId);
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            loadedAd = AppLovinSdk.adFor(adUnitId);
            AppLovinSdk.log("loaded", adUnitId);
            if (listener != null) listener.onAdLoaded(loadedAd);
        });
    }

    /**
     * The placement is ignored here, while MAX attaches it to the ad it shows.
     */
    public void showAd(String placement) {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            main.post(() -> {
                AppLovinSdk.log("display failed", adUnitId);
                if (listener != null) listener.onAdDisplayFailed(null, AppLovinSdk.error("the ad is not ready"));
            });
            return;
        }
        main.post(() -> {
            AppLovinSdk.log("displayed", adUnitId);
            if (listener != null) listener.onAdDisplayed(ad);
        });
        main.post(() -> {
            if (revenueListener != null && AppLovinSdk.paysRevenue()) {
                AppLovinSdk.log("revenue " + ad.getRevenue() + " from " + ad.getNetworkName(), adUnitId);
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        // The reward and hidden follow at once, with no video played or closed, while MAX rewards
        // after the video plays and reports hidden only when the user closes the ad.
        main.post(() -> {
            AppLovinSdk.log("rewarded", adUnitId);
            if (listener != null) listener.onUserRewarded(ad, new MaxReward() {
            });
        });
        main.post(() -> {
            AppLovinSdk.log("hidden", adUnitId);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
