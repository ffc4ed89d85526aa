/*
 * Receives rewarded-ad lifecycle events, each tagged with a placement name, from the manager.
 */
package ads;

public interface RewardedAdCallback {
    void onAdLoaded(final String placement);

    void onAdLoadFailed(final String placement);

    void onAdClosed(final String placement);

    void onAdShow(final String placement);

    void onAdRewarded(final String placement);

    void onAdClicked(final String placement);
}
