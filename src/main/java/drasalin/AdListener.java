package drasalin;

public interface AdListener {
    public void DallaRia(MediatedInterstitial ad);
    public void ObneVel(MediatedInterstitial ad);
    public void AlteBex(MediatedInterstitial ad);
}
