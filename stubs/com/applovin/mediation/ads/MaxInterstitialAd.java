// A stand-in for AppLovin MAX (an ad service not rebuilt here).
// A load reports loaded (or the failure asked for with AppLovinSdk.failLoads) on the main looper; a show
// of a loaded ad reports displayed, the revenue (if set) and hidden, in that order.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    public void showAd() {
        showAd(null);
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
        // Hidden is reported right after display with no one closing the ad, while MAX reports it
        // only when the ad is dismissed.
        main.post(() -> {
            AppLovinSdk.log("hidden", adUnitId);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
