// A stand-in for AppLovin MAX (an ad service not rebuilt here).
// onRewardedVideoStarted/Completed are the older SDKs' callbacks; like MAX 11, this stand-in does not call them.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
