/*
 * Adapts rewarded videos from the static Ads facade to RewardedAd. The listener set in the
 * constructor receives the reporting RewardedAd, copies its network onto this instance, and then
 * forwards show, click, reward and close events as coming from this instance. isReady and showAd
 * call Ads directly.
 */
package evvirex;

import drasalin.RewardedAd;
import drasalin.RewardedAdListener;
import ads.Ads;
import ObneVel.ObneVel_2;

import android.content.Context;

public class RewardedAdStatic extends RewardedAd {

    public RewardedAdStatic(Context context, String id) {
        super(context, id);
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));

        Ads.setRewardedVideoListener(new RewardedAdListener() {
            @Override
            public void onAdShown(RewardedAd ad) {
                // The network is copied before notifyShown and the forward, so both see the
                // network of the ad that fired rather than the starting value from the
                // constructor.
                setNetwork(ad.getNetwork());
                notifyShown();
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdShown(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdClicked(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClicked(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdRewarded(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdRewarded(RewardedAdStatic.this);
                }
            }

            @Override
            public void onAdClosed(RewardedAd ad) {
                setNetwork(ad.getNetwork());
                if (getRewardedAdListener() != null) {
                    getRewardedAdListener().onAdClosed(RewardedAdStatic.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness is asked with an empty placement, not the placement passed to showAd.
        return Ads.hasRewardedVideoAd("");
    }

    @Override
    public void showAd(String placement) {
        // The placement is recorded before Ads shows the video.
        recordShow(placement);
        Ads.showRewardedVideoAd(placement);
    }

}
