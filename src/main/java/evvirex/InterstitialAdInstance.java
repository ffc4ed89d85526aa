package evvirex;

import ads.RewardedAdCallback;
import drasalin.InterstitialAdManager;
import drasalin.MediatedInterstitial;
import util_calbero.StringCipher;

import android.content.Context;

public class InterstitialAdInstance extends MediatedInterstitial {

    public InterstitialAdInstance(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        InterstitialAdManager.getInstance().setListener(new RewardedAdCallback() {
            @Override
            public void onAdLoaded(String adName) {

            }

            @Override
            public void onAdLoadFailed(String adName) {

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
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String publicId) {
        recordShow(publicId);
        InterstitialAdManager.getInstance().showInterstitialAd(publicId);
    }

}
