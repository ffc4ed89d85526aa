/*
 * Wraps an AppLovin MAX MaxInterstitialAd so callers can set or replace their ad listener and
 * revenue listener at any time. The constructor installs inner listeners that forward each
 * callback to the currently stored listener when it is non-null. Display, hide, click and
 * revenue-paid events are also passed to AdEventReporter.report after the caller's listener has
 * run. Callers load with loadAd and can check isReady before calling a showAd overload.
 */
package DallaRia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialWrapper {

    private MaxInterstitialAd interstitialAd = null;

    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialWrapper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);

        // Load and failure callbacks are only forwarded. Unlike the banner wrapper, hiding is
        // reported here as well.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String s, MaxError e) {
                if (listener != null) listener.onAdLoadFailed(s, e);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdDisplayed(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdHidden(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                if (listener != null) listener.onAdDisplayFailed(ad, e);
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Delegates straight to the SDK with no null check; interstitialAd is assigned in the
     * constructor.
     */
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * The placement string is passed unchanged to the SDK's showAd overload.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    /**
     * Replacing the listener takes effect at the next callback. Passing null stops forwarding, but
     * AdEventReporter still receives the reported events.
     */
    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }
}
