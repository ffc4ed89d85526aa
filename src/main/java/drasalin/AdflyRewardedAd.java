package drasalin;

import adbase_calbero.RewardedVideoAd;

import android.content.Context;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

import strings_calbero.StringDecoder;

public class AdflyRewardedAd extends RewardedVideoAd {

    public AdflyRewardedAd(Context context, String placementId) {
        super(context, placementId);
        setNetworkName(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isLoaded() {
        return adfly_calbero.AdflyManager.getInstance().isReady();
    }

    @Override
    public void show(String sceneName) {
        setScene(sceneName);
        adfly_calbero.AdflyManager.getInstance().show();
    }

    private void init() {
        adfly_calbero.AdflyManager.getInstance().setListener(new adfly_calbero.AdflyRewardListener() {
            @Override
            public void onRewardedAdShowed(AdflyAd adflyAd) {
                markShown();
                if (getRewardListener() != null) {
                    getRewardListener().onAdShow(AdflyRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(AdflyAd adflyAd) {
                if (getRewardListener() != null) {
                    getRewardListener().onRewarded(AdflyRewardedAd.this);
                }

            }

            @Override
            public void onRewardedAdClosed(AdflyAd adflyAd) {
                if (getRewardListener() != null) {
                    getRewardListener().onAdClose(AdflyRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(AdflyAd adflyAd) {
                // 广告被点击时回调
                if (getRewardListener() != null) {
                    getRewardListener().onAdClick(AdflyRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdLoadFailure(AdflyAd rewardedAd, AdError adError) {

            }

            @Override
            public void onRewardedAdLoadSuccess(AdflyAd adflyAd) {

            }

            @Override
            public void onRewardedAdShowError(AdflyAd adflyAd, AdError adError) {
            }
        });
    }
}
