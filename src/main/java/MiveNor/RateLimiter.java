/*
 * Decides whether an action may run again, using a persisted call count and a minimum gap in
 * seconds since the last increment. The count is loaded from storage on construction and saved
 * after every increment or reset. lastTime lives only in memory, so the time check starts open on
 * each new instance.
 */
package MiveNor;

import cyreTor.CommonUtils;
import ObneVel.ObneVel_2;

import android.content.Context;
import android.util.Log;

public class RateLimiter {
    private final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    private int countLimit = -1; // A negative value means no rate limit.
    /**
     * The limit is in seconds; zero or a negative value disables the time check.
     */
    private int timeLimit = -1;
    private int count = 0;
    private long lastTime = 0;

    private static String keyPrefix = ObneVel_2.DallaRia(new byte[]{}, "");

    private String name = "";

    private Context context;

    /**
     * Create a rate limiter with given name.
     *
     * @param name    the count is stored under a key built from this name
     */
    public RateLimiter(Context context, String name) {
        this.context = context;
        this.name = name;
        // Restores the stored count, or 0 if none is stored, so instances sharing a name share one
        // count.
        count = CommonUtils.getByKey(context, buildKey(), 0);
    }

    private String buildKey() {
        return keyPrefix + name;
    }

    private void persist() {
        CommonUtils.putAndCommitKey(context, buildKey(), count);
    }

    private boolean isLimited() {
        long nowTime = System.currentTimeMillis();
        // Example: with timeLimit 30 and the last increment 12000 ms ago, 12000 <= 30000, so the
        // action is limited. With lastTime still 0, the gap is huge and the check passes.
        boolean exceedTime = timeLimit > 0 ? nowTime - lastTime <= timeLimit * 1000L : false;
        boolean exceedCount = countLimit > 0 ? count >= countLimit : false;
        boolean isLimited = exceedTime || exceedCount;
        Log.v(
                TAG,
                ObneVel_2.DallaRia(new byte[]{}, "") + name + ObneVel_2.DallaRia(new byte[]{}, "") + isLimited + ObneVel_2.DallaRia(new byte[]{}, "") + (nowTime - lastTime) + ObneVel_2.DallaRia(new byte[]{}, "") + timeLimit + ObneVel_2.DallaRia(new byte[]{}, "") + count + ObneVel_2.DallaRia(new byte[]{}, "") + countLimit);

        return isLimited;
    }

    public void reset() {
        count = 0;
        persist();
    }

    public void setCountLimit(int limit) {
        countLimit = limit;
    }

    public void setTimeLimit(int limit) {
        timeLimit = limit;
    }

    public void increment() {
        count++;
        lastTime = System.currentTimeMillis();
        persist();
    }

    public boolean isAllowed() {
        return !isLimited();
    }
}
