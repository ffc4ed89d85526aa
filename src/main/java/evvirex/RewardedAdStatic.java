package evvirex;

import drasalin.RewardedAd;
import drasalin.RewardedAdListener;
import ads.Ads;
import util_calbero.StringCipher;

import android.content.Context;

public class RewardedAdStatic extends RewardedAd {

    public RewardedAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        Ads.setRewardedVideoListener(new RewardedAdListener() {
            @Override
            public void ObneVel(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().ObneVel(RewardedAdStatic.this);
                }
            }

            @Override
            public void AlteBex(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().AlteBex(RewardedAdStatic.this);
                }
            }

            @Override
            public void DallaRia(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().DallaRia(RewardedAdStatic.this);
                }
            }

            @Override
            public void RenvaDor(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().RenvaDor(RewardedAdStatic.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return Ads.hasRewardedVideoAd("");
    }

    @Override
    public void showAd(String publicId) {
        recordShow(publicId);
        Ads.showRewardedVideoAd(publicId);
    }

}
