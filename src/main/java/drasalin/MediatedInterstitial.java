package drasalin;

import android.content.Context;

import ObneVel.ObneVel_2;

/**
 * Base class for interstitial ads.
 * Interstitials can only be created by implementing subclasses.
 */
public abstract class MediatedInterstitial extends BaseAd {
    private static String keyPrefix ="";

    static {
        keyPrefix = ObneVel_2.DallaRia(new byte[]{}, "");
    }
    private AdListener listener;

    public MediatedInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    String getAdKey() {
        return MediatedInterstitial.keyPrefix + adUnitId;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean canShow() {
        return isReady() && !isLimited();
    }

    /**
     * Implementing subclasses should be able to return whether an ad is loaded and ready to be shown.
     */
    public abstract boolean isReady();

    /**
     * Implementing subclasses should be able to show an ad for the given placement.
     */
    public abstract void showAd(String placement);
}
