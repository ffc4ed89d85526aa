package evvirex;

import drasalin.BaseRewardedAd;
import telsavio.AdEventListener;
import telsavio.RewardedVideoManager;
import util_calbero.StringCipher;

import android.content.Context;

public class RewardedAdInstance extends BaseRewardedAd {

    public RewardedAdInstance(Context context, String id) {
        super(context, id);
        setNetwork(StringCipher.decode(new byte[]{}, ""));

        RewardedVideoManager.getInstance().setListener(new AdEventListener() {
            @Override
            public void onAdLoaded(String adName) {

            }

            @Override
            public void onAdFailed(String adName) {

            }

            @Override
            public void onAdShow(String adName) {
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdClicked(String adName) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdRewarded(String adName) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdClosed(String adName) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(RewardedAdInstance.this);
                }
            }
        });

    }

    @Override
    public boolean isRewardedReady() {
        return RewardedVideoManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showRewardedAd(String publicId) {
        recordShow(publicId);
        RewardedVideoManager.getInstance().showRewardedVideo(publicId);
    }

}
