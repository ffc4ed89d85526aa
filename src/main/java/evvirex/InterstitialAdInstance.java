/*
 * Adapts an interstitial from the shared InterstitialAdManager to the MediatedInterstitial type.
 * The constructor gives the manager a callback that forwards show, click and close events as this
 * instance's own. Load, load-failure and reward events are ignored. isReady and showAd delegate
 * straight to the manager.
 */
package evvirex;

import ads.RewardedAdCallback;
import drasalin.InterstitialAdManager;
import drasalin.MediatedInterstitial;
import ObneVel.ObneVel_2;

import android.content.Context;

public class InterstitialAdInstance extends MediatedInterstitial {

    public InterstitialAdInstance(Context context, String id) {
        super(context, id);
        // The network is set once here; no callback below changes it.
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));

        InterstitialAdManager.getInstance().setListener(new RewardedAdCallback() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

            @Override
            public void onAdShow(String placement) {
                // notifyShown runs even when no listener is attached, so the base class records
                // the impression either way.
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().onAdShown(InterstitialAdInstance.this);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                if (getAdListener() != null) {
                    getAdListener().onAdClicked(InterstitialAdInstance.this);
                }
            }

            @Override
            public void onAdRewarded(String placement) {

            }

            @Override
            public void onAdClosed(String placement) {
                if (getAdListener() != null) {
                    getAdListener().onAdClosed(InterstitialAdInstance.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness is checked with an empty placement, while showAd passes on the caller's
        // placement.
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        // The placement is recorded before control passes to the manager, whose show event comes
        // back through the callback above.
        recordShow(placement);
        InterstitialAdManager.getInstance().showInterstitialAd(placement);
    }

}
