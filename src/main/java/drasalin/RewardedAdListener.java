/*
 * Callback contract a rewarded ad uses for click, show, reward and close events.
 */
package drasalin;

public interface RewardedAdListener {
    public void onAdClicked(RewardedAd ad);
    public void onAdShown(RewardedAd ad);
    public void onAdRewarded(RewardedAd ad);
    public void onAdClosed(RewardedAd ad);
}
