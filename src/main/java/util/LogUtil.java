/*
 * Writes log lines only while enabled is set, and AppContext.init ties that flag to the app's
 * debuggable flag. Both v and d log at debug level.
 */
package util;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = false;

    public static void setDebug(boolean debug) {
        enabled = debug;
    }

    public static boolean isDebug() { return enabled; }

    public static void v(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
