package drasalin;

public interface AdListener {
    public void onAdLoaded(MediatedInterstitial ad);
    public void onAdShown(MediatedInterstitial ad);
    public void onAdClosed(MediatedInterstitial ad);
}
