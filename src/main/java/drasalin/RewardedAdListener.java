package drasalin;

public interface RewardedAdListener {
    public void onRewardedLoaded(RewardedAd ad);
    public void onRewardedShown(RewardedAd ad);
    public void onRewardEarned(RewardedAd ad);
    public void onRewardedClosed(RewardedAd ad);
}
