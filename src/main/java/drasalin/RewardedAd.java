package drasalin;

import android.content.Context;

import strings_calbero.StringDecoder;

public abstract class RewardedAd extends BaseAd {
    private RewardedAdListener listener;
    private static String keyPrefix ="";

    static {
        keyPrefix = StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    String getAdKey() {
        return RewardedAd.keyPrefix + adUnitId;
    }

    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(StringDecoder.decode(new byte[]{}, ""));
    }

    public void ObneVel(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public RewardedAdListener getRewardedAdListener() {
        return listener;
    }

    public boolean RKBU1ZN_calbero() {
        return M4scFBv_calbero() && !isLimited();
    }

    public abstract boolean M4scFBv_calbero();

    public abstract void GQAQ4aK_calbero(String placement);
}
