package evvirex;

import drasalin.BaseRewardedAd;
import drasalin.RewardedAdCallback;
import mediation_calbero.MediationAds;
import util_calbero.StringCipher;

import android.content.Context;

public class RewardedAdStatic extends BaseRewardedAd {

    public RewardedAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        MediationAds.setRewardedListener(new RewardedAdCallback() {
            @Override
            public void onAdShown(BaseRewardedAd ad) {
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdClicked(BaseRewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdRewarded(BaseRewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdClosed(BaseRewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(RewardedAdStatic.this);
                }
            }
        });
    }

    @Override
    public boolean isRewardedReady() {
        return MediationAds.hasRewardedVideoAd("");
    }

    @Override
    public void showRewardedAd(String publicId) {
        recordShow(publicId);
        MediationAds.showRewardedVideoAd(publicId);
    }

}
