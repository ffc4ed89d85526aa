package evvirex;

import drasalin.BaseInterstitialAd;
import drasalin.InterstitialAdCallback;
import mediation_calbero.MediationAds;
import util_calbero.StringCipher;

import android.content.Context;

public class InterstitialAdStatic extends BaseInterstitialAd {

    public InterstitialAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        MediationAds.setInterstitialListener(new InterstitialAdCallback() {
            @Override
            public void onAdShown(BaseInterstitialAd ad) {
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().onAdShown(InterstitialAdStatic.this);
                }
            }

            @Override
            public void onAdClicked(BaseInterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().onAdClicked(InterstitialAdStatic.this);
                }
            }

            @Override
            public void onAdClosed(BaseInterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().onAdClosed(InterstitialAdStatic.this);
                }
            }
        });
    }


    @Override
    public boolean isReady() {
        return MediationAds.hasInterstitialAd("");
    }

    @Override
    public void showAd(String publicId) {
        recordShow(publicId);
        MediationAds.showInterstitialAd(publicId);
    }

}
