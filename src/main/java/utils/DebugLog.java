/*
 * Gates logcat output behind one static flag that starts false, so nothing is logged until
 * setDebugEnabled(true); v and d both write at debug level.
 */
package utils;

import android.util.Log;

public class DebugLog {

    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        DebugLog.debugEnabled = debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void v(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
