/*
 * Declares the callbacks that receive reward-video load results and playback events for one ad,
 * each paired with its ad information.
 */
package drasalin;

import com.rad.RXError;
import com.rad.out.RXAdInfo;
import com.rad.out.reward.RXRewardVideoAd;

public interface RewardVideoListener {
    void success(RXAdInfo ad, RXRewardVideoAd rewardVideo);

    void failure(RXAdInfo ad, RXError error);

    void onAdShow(RXAdInfo ad);

    void onAdClick(RXAdInfo ad);

    void onAdClose(RXAdInfo ad);

    void onAdShowFail(RXAdInfo ad, RXError error);

    void onRewarded(RXAdInfo ad);
}
