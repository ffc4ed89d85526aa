/*
 * Adapts interstitials shown through the static Ads facade to MediatedInterstitial. A listener set
 * in the constructor copies the reporting ad's network onto this instance, then forwards show,
 * click and close events as this instance's own. Readiness and showing go straight to Ads.
 */
package evvirex;

import drasalin.MediatedInterstitial;
import drasalin.AdListener;
import ads.Ads;
import ObneVel.ObneVel_2;

import android.content.Context;

public class InterstitialAdStatic extends MediatedInterstitial {

    public InterstitialAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));

        Ads.setInterstitialListener(new AdListener() {
            @Override
            public void onAdShown(MediatedInterstitial ad) {
                // Copying the network first means notifyShown and the listener see the network of
                // the ad that was actually shown, not the starting value.
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().onAdShown(InterstitialAdStatic.this);
                }
            }

            @Override
            public void onAdClicked(MediatedInterstitial ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().onAdClicked(InterstitialAdStatic.this);
                }
            }

            @Override
            public void onAdClosed(MediatedInterstitial ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().onAdClosed(InterstitialAdStatic.this);
                }
            }
        });
    }


    @Override
    public boolean isReady() {
        // Readiness uses an empty placement rather than the one later given to showAd.
        return Ads.hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        recordShow(placement);
        Ads.showInterstitialAd(placement);
    }

}
