/*
 * Adapts rewarded videos from the shared RewardedAdManager to the RewardedAd type. The constructor
 * hands the manager a callback that forwards show, click, reward and close events to this
 * instance's rewarded listener, and calls notifyShown on show. Load and load-failure events are
 * ignored. isReady and showAd delegate to the manager.
 */
package evvirex;

import ads.RewardedAdCallback;
import ads.RewardedAdManager;
import drasalin.RewardedAd;
import ObneVel.ObneVel_2;

import android.content.Context;

public class RewardedAdInstance extends RewardedAd {

    public RewardedAdInstance(Context context, String id) {
        super(context, id);
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));

        RewardedAdManager.getInstance().setCallback(new RewardedAdCallback() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

            @Override
            public void onAdShow(String placement) {
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdClicked(String placement) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdRewarded(String placement) {
                // Each forward is skipped when no rewarded listener is set, so a reward reported
                // before one is attached never reaches a listener.
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(RewardedAdInstance.this);
                }
            }

            @Override
            public void onAdClosed(String placement) {
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(RewardedAdInstance.this);
                }
            }
        });

    }

    @Override
    public boolean isReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showAd(String placement) {
        // recordShow runs before the manager call, matching the other adapters.
        recordShow(placement);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }

}
