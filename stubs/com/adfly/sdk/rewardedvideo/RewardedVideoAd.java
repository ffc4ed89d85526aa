// A stand-in for the AdFly ad SDK (an ad service not rebuilt here).
// One ad per unit (getInstance). A load reports loaded (or the failure asked for with
// AdFlySdk.failLoads) on the main looper; a show of a loaded ad reports showed, completed (the reward)
// and closed, in that order.
package com.adfly.sdk.rewardedvideo;

import android.os.Handler;
import android.os.Looper;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedVideoAd {
    private static final Map<String, RewardedVideoAd> instances = new HashMap<>();
    private final String unitId;
    private final AdflyAd ad;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoListener listener;
    private boolean loaded = false;

    private RewardedVideoAd(String unitId) {
        this.unitId = unitId;
        this.ad = new AdflyAd(unitId);
    }

    public static RewardedVideoAd getInstance(String unitId) {
        RewardedVideoAd ad = instances.get(unitId);
        if (ad == null) {
            ad = new RewardedVideoAd(unitId);
            instances.put(unitId, ad);
        }
        return ad;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded;
    }

    public void loadAd() {
        main.post(() -> {
            AdError error = AdFlySdk.nextLoadFailure(unitId);
            if (error != null) {
                AdFlySdk.log("load failed", unitId);
                if (listener != null) listener.onRewardedAdLoadFailure(ad, error);
                return;
            }
            loaded = true;
            AdFlySdk.log("loaded", unitId);
            if (listener != null) listener.onRewardedAdLoadSuccess(ad);
        });
    }

    public void show() {
        if (!loaded) {
            main.post(() -> {
                AdFlySdk.log("show failed", unitId);
                if (listener != null) listener.onRewardedAdShowError(ad, new AdError("the ad is not ready"));
            });
            return;
        }
        loaded = false;
        main.post(() -> {
            AdFlySdk.log("showed", unitId);
            if (listener != null) listener.onRewardedAdShowed(ad);
        });
        main.post(() -> {
            AdFlySdk.log("completed", unitId);
            if (listener != null) listener.onRewardedAdCompleted(ad);
        });
        main.post(() -> {
            AdFlySdk.log("closed", unitId);
            if (listener != null) listener.onRewardedAdClosed(ad);
        });
    }
}
