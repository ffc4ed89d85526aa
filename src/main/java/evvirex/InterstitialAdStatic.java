package evvirex;

import drasalin.MediatedInterstitial;
import drasalin.AdListener;
import ads.Ads;
import util_calbero.StringCipher;

import android.content.Context;

public class InterstitialAdStatic extends MediatedInterstitial {

    public InterstitialAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        Ads.setInterstitialListener(new AdListener() {
            @Override
            public void ObneVel(MediatedInterstitial ad) {
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().ObneVel(InterstitialAdStatic.this);
                }
            }

            @Override
            public void DallaRia(MediatedInterstitial ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().DallaRia(InterstitialAdStatic.this);
                }
            }

            @Override
            public void AlteBex(MediatedInterstitial ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {
                    getAdListener().AlteBex(InterstitialAdStatic.this);
                }
            }
        });
    }


    @Override
    public boolean isReady() {
        return Ads.hasInterstitialAd("");
    }

    @Override
    public void showAd(String publicId) {
        recordShow(publicId);
        Ads.showInterstitialAd(publicId);
    }

}
