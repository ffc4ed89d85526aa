package evvirex;

import drasalin.BaseInterstitialAd;
import telsavio.AdEventListener;
import telsavio.InterstitialManager;
import util_calbero.StringCipher;

import android.content.Context;

public class InterstitialAdInstance extends BaseInterstitialAd {

    public InterstitialAdInstance(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        InterstitialManager.getInstance().setListener(new AdEventListener() {
            @Override
            public void onAdLoaded(String adName) {

            }

            @Override
            public void onAdFailed(String adName) {

            }

            @Override
            public void onAdShow(String adName) {
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().onAdShown(InterstitialAdInstance.this);
                }
            }

            @Override
            public void onAdClicked(String adName) {
                if (getAdListener() != null) {
                    getAdListener().onAdClicked(InterstitialAdInstance.this);
                }
            }

            @Override
            public void onAdRewarded(String adName) {

            }

            @Override
            public void onAdClosed(String adName) {
                if (getAdListener() != null) {
                    getAdListener().onAdClosed(InterstitialAdInstance.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return InterstitialManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String publicId) {
        recordShow(publicId);
        InterstitialManager.getInstance().showInterstitialAd(publicId);
    }

}
