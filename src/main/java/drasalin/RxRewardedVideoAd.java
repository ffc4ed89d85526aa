/*
 * Bridges the RX reward-video SDK into RewardedAd. Readiness and show calls are routed through the
 * RewardVideoManager singleton, and the constructor registers a RewardVideoListener on it. Show,
 * close, click and reward callbacks are passed on to the rewarded-ad listener, each behind a null
 * check. The load success, load failure and show failure callbacks have empty bodies.
 */
package drasalin;

import android.content.Context;

import com.rad.RXError;
import com.rad.out.RXAdInfo;
import com.rad.out.reward.RXRewardVideoAd;

import ObneVel.ObneVel_2;

public class RxRewardedVideoAd extends RewardedAd {

    public RxRewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Readiness comes entirely from the manager; this object keeps no load state of its own.
        return RewardVideoManager.getInstance().isReady();
    }

    @Override
    public void showAd(String sceneName) {
        // recordShow comes before the manager's show call, the same order the other adapters use.
        recordShow(sceneName);
        RewardVideoManager.getInstance().show();
    }

    private void init() {
        RewardVideoManager.getInstance().setListener(new RewardVideoListener() {
            @Override
            public void failure(RXAdInfo info, RXError error) {

            }

            @Override
            public void success(RXAdInfo info, RXRewardVideoAd ad) {

            }

            @Override
            public void onAdShow(RXAdInfo info) {
                // notifyShown fires first and does not depend on the listener null check.
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdShowFail(RXAdInfo info, RXError error) {

            }

            @Override
            public void onAdClose(RXAdInfo info) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClick(RXAdInfo info) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewarded(RXAdInfo info) {
                // The SDK's onRewarded maps directly to onAdRewarded on the listener.
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(RxRewardedVideoAd.this);
                }
            }
        });
    }
}
