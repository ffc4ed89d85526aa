package drasalin;

public interface RewardedAdListener {
    public void AlteBex(RewardedAd ad);
    public void ObneVel(RewardedAd ad);
    public void DallaRia(RewardedAd ad);
    public void RenvaDor(RewardedAd ad);
}
