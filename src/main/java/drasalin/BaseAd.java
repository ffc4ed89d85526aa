/*
 * Counts how often one ad unit has been shown and decides whether show limits block further shows.
 * The total count is stored through PrefsUtil under the key from the subclass's getAdKey: it is
 * read in the constructor and written whenever it changes. The loop count lives only in memory.
 * notifyShown advances both counts, and isLimited and isOneShowFromLimit compare them with the two
 * limits; canShow in the subclasses combines isLimited with readiness.
 */
package drasalin;

import android.content.Context;
import android.util.Log;

import util.PrefsUtil;
import ObneVel.ObneVel_2;

/**
 * Base class for ad formats; tracks show counts and their limits per ad unit.
 */
public abstract class BaseAd {
    private Context context;
    private final String TAG =ObneVel_2.DallaRia(new byte[]{}, "");
    /**
     * A limit of zero or below, including this -1 default, turns that limit check off.
     */
    private int totalLimit = -1;
    private int loopLimit = -1;
    /**
     * Starts at 0 for each instance and is never persisted, unlike totalCount, which is reloaded
     * from preferences and so survives restarts.
     */
    private int loopCount = 0;
    private int totalCount = 0;
    protected String adUnitId ="";
    private String network ="";
    private String extraInfo ="";
    private String adType ="";

    public BaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        // adUnitId must be assigned first, because the subclasses' getAdKey appends it. This
        // overridable call runs before the subclass constructor body, so getAdKey may rely only on
        // static or already-assigned state.
        totalCount = PrefsUtil.getByKey(context, getAdKey(), 0);
    }

    public void recordShow(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return this.network;
    }

    protected void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Preference key for the stored total; the shown subclasses build it from a static prefix plus
     * adUnitId, so each unit keeps its own total.
     */
    abstract String getAdKey();

    private void saveCount() {
        PrefsUtil.putAndCommitKey(context, getAdKey(), totalCount);
    }

    public boolean isLimited() {
        boolean loopReached, totalReached, isLimited;

        // Example: loopLimit 3 and loopCount 3 gives true; loopLimit -1 gives false whatever the
        // count.
        loopReached = loopLimit > 0 ? loopCount >= loopLimit : false;
        totalReached = totalLimit > 0 ? totalCount >= totalLimit : false;
        isLimited = loopReached || totalReached;

        Log.v(TAG,
                ObneVel_2.DallaRia(new byte[]{}, "")
                + adType + ObneVel_2.DallaRia(new byte[]{}, "")
                + adUnitId + ObneVel_2.DallaRia(new byte[]{}, "")
                + isLimited + ObneVel_2.DallaRia(new byte[]{}, "")
                + loopCount + ObneVel_2.DallaRia(new byte[]{}, "")
                + loopLimit + ObneVel_2.DallaRia(new byte[]{}, "")
                + totalCount + ObneVel_2.DallaRia(new byte[]{}, "")
                + totalLimit);

        return isLimited;
    }

    public boolean isOneShowFromLimit() {
        boolean loopReached, totalReached, isLimited;

        // Same test one show early: totalLimit 5 with totalCount 4 already gives true.
        loopReached = loopLimit > 0 ? loopCount >= loopLimit - 1 : false;
        totalReached = totalLimit > 0 ? totalCount >= totalLimit - 1 : false;
        isLimited = loopReached || totalReached;

        Log.v(TAG, adUnitId + ObneVel_2.DallaRia(new byte[]{}, "") + isLimited);
        return isLimited;
    }

    /**
     * Clears both counts and persists the zeroed total; resetLoopCount below leaves the stored
     * total untouched.
     */
    public void resetCounts() {
        loopCount = 0;
        totalCount = 0;
        saveCount();
    }

    public void resetLoopCount() {
        loopCount = 0;
    }

    public void setTotalLimit(int limit) {
        totalLimit = limit;
    }

    public void setLoopLimit(int limit) {
        loopLimit = limit;
    }

    // Loads the ad. The sources here (evvirex/*) sit on ad managers that load their ads themselves.
    public void loadAd() {
    }

    /**
     * Both counts rise together, and only the total is written to preferences.
     */
    public void notifyShown() {
        loopCount += 1;
        totalCount += 1;
        saveCount();
    }
}
