/*
 * Base for rewarded ads. It keys its stored show total as a static prefix plus the ad unit id and
 * holds one RewardedAdListener, which getListener and getRewardedAdListener both return.
 */
package drasalin;

import android.content.Context;

import ObneVel.ObneVel_2;

public abstract class RewardedAd extends BaseAd {
    private RewardedAdListener listener;
    private static String keyPrefix ="";

    static {
        keyPrefix = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    @Override
    String getAdKey() {
        return RewardedAd.keyPrefix + adUnitId;
    }

    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public RewardedAdListener getRewardedAdListener() {
        return listener;
    }

    /**
     * isReady is evaluated first, so isLimited and its logging run only for an ad that is ready.
     */
    public boolean canShow() {
        return isReady() && !isLimited();
    }

    public abstract boolean isReady();

    public abstract void showAd(String placement);
}
