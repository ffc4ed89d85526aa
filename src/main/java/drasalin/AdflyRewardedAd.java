/*
 * Adapts the Adfly rewarded-video SDK to the RewardedAd base class. Readiness checks and show
 * requests go to the shared AdflyManager singleton. SDK events come back through a
 * RewardedVideoListener that the constructor registers on that same singleton. Shown, completed,
 * closed and clicked events are passed on to the rewarded-ad listener, while the load and
 * show-error callbacks have empty bodies.
 */
package drasalin;

import android.content.Context;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;
import com.adfly.sdk.rewardedvideo.RewardedVideoListener;

import ObneVel.ObneVel_2;

public class AdflyRewardedAd extends RewardedAd {

    public AdflyRewardedAd(Context context, String placementId) {
        super(context, placementId);
        // setNetwork runs before init, so the network is already set when any callback arrives.
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        return AdflyManager.getInstance().checkReady();
    }

    @Override
    public void showAd(String sceneName) {
        // The scene is recorded before the manager is asked to show, so it is logged whether or
        // not the ad actually opens.
        recordShow(sceneName);
        AdflyManager.getInstance().show();
    }

    private void init() {
        AdflyManager.getInstance().setListener(new RewardedVideoListener() {
            @Override
            public void onRewardedAdShowed(AdflyAd adflyAd) {
                // notifyShown runs even when no listener is attached; the listener is checked
                // separately after it.
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(AdflyRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(AdflyAd adflyAd) {
                // A completed video is what gets reported to the listener as onAdRewarded.
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(AdflyRewardedAd.this);
                }

            }

            @Override
            public void onRewardedAdClosed(AdflyAd adflyAd) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(AdflyRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(AdflyAd adflyAd) {
                // 广告被点击时回调
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(AdflyRewardedAd.this);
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
