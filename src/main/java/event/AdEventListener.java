/*
 * Callbacks for ad events of four formats, each given the ad unit's id.
 */
package event;

public interface AdEventListener {
    void onRewardedAdEvent(String adUnitId);

    void onInterstitialAdEvent(String adUnitId);

    void onBannerAdEvent(String adUnitId);

    void onSplashAdEvent(String adUnitId);
}
