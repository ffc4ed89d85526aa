// A stand-in for AppLovin MAX (an ad service not rebuilt here).
// A banner is a plain View. A load reports loaded (or the failure asked for with
// AppLovinSdk.failLoads) on the main looper, then the revenue if one is set; auto-refresh is a flag.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends View {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        main.post(() -> {
            MaxError error = AppLovinSdk.nextLoadFailure(adUnitId);
            if (error != null) {
                AppLovinSdk.log("load failed", adUnitId);
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            MaxAd ad = AppLovinSdk.adFor(adUnitId);
            AppLovinSdk.log("loaded", adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null && AppLovinSdk.paysRevenue()) {
                AppLovinSdk.log("revenue " + ad.getRevenue() + " from " + ad.getNetworkName(), adUnitId);
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    @Override
    public String toString() {
        return "MaxAdView{" + adUnitId + (autoRefresh ? ", refreshing" : "") + "}";
    }
}
