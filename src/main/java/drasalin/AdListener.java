/*
 * Callback contract an interstitial ad uses for click, show and close events.
 */
package drasalin;

public interface AdListener {
    public void onAdClicked(MediatedInterstitial ad);
    public void onAdShown(MediatedInterstitial ad);
    public void onAdClosed(MediatedInterstitial ad);
}
