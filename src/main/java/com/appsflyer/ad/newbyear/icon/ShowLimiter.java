/*
 * Decides whether an ad slot may be shown by combining a show count stored in preferences with a
 * minimum gap between shows that is held only in memory. The constructor loads the count under a
 * prefixed key, recordShow increments it and writes it back, and canShow checks both limits. Only
 * the count survives a new instance, so the gap check starts fresh.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

import ObneVel.ObneVel_2;
import util.PrefsUtil;

public class ShowLimiter {
    private final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");

    private Context context;
    //次数上限，默认-1无限制
    private int maxCount = -1;
    //间隔时间默认-1，单位秒
    private long intervalSeconds = -1;
    //已展示次数，从本地读取，每次展示后回写
    private int showCount = 0;
    //上一次展示的时间（毫秒），不回写本地
    private long lastShowTime = 0;
    private String key = ""; //根据key，存储不同广告位的次数
    private static String keyPrefix = ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * The shared static prefix plus each instance's key keeps a separate count per slot.
     */
    private String getKey() {
        return keyPrefix + key;
    }

    public ShowLimiter(Context context, String key) {
        this.context = context;
        this.key = key;
        this.showCount = PrefsUtil.getByKey(context, getKey(), 0);
    }

    private void saveCount() {
        PrefsUtil.putAndCommitKey(context, getKey(), this.showCount);
    }

    private boolean isLimited() {
        long currentTime = System.currentTimeMillis();
        // Because lastShowTime starts at 0, the first check passes; with a 30-second interval, a
        // show 20,000 ms ago gives 20000 <= 30000, so it is blocked.
        boolean miss = intervalSeconds > 0 && currentTime - lastShowTime <= intervalSeconds * 1000;
        // A cap of 0 or below disables the limit; with a cap of 3, a count of 3 blocks.
        boolean lack = maxCount > 0 && showCount >= maxCount;
        boolean limit = miss || lack;
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + key + ObneVel_2.DallaRia(new byte[]{}, "") + limit + ObneVel_2.DallaRia(new byte[]{}, "") + (currentTime - lastShowTime) + ObneVel_2.DallaRia(new byte[]{}, "") + intervalSeconds + ObneVel_2.DallaRia(new byte[]{}, "") + showCount + ObneVel_2.DallaRia(new byte[]{}, "") + maxCount);
        return limit;
    }

    /**
     * Clears only the count; lastShowTime is kept, so the interval still applies.
     */
    public void reset() {
        showCount = 0;
        saveCount();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setInterval(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    /**
     * The count is written on every call.
     */
    public void recordShow() {
        showCount++;
        lastShowTime = System.currentTimeMillis();
        saveCount();
    }

    public boolean canShow() {
        return !isLimited();
    }
}
