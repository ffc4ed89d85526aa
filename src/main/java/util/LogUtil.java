package util;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = false;

    public static void setDebug(boolean debug) {
        enabled = debug;
    }

    public static boolean isDebug() { return enabled; }

    public static void v(String TAG, String Msg) {
        if (enabled) {
            Log.d(TAG, Msg);
        }
    }

    public static void d(String TAG, String Msg) {
        if (enabled) {
            Log.d(TAG, Msg);
        }
    }
}
