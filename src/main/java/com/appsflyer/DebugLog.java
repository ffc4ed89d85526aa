/*
 * Wraps android.util.Log so that each level method (d, e, i, v and w) logs only while one static
 * flag is on. The flag is off by default and process-wide, so one setDebugEnabled(true) call turns
 * output on for every caller. Each overload passes its tag, message and throwable unchanged to the
 * matching Log call.
 */
package com.appsflyer;

import android.util.Log;

public class DebugLog {
    /**
     * Starts false, so nothing is logged until setDebugEnabled(true) is called, and it stays as
     * last set until changed again.
     */
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 打印日志。tag为日志标签，msg为日志内容。
     */
    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * 打印日志。tag为日志标签，msg为日志内容，throwable为异常。
     */
    public static void d(String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void i(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            Log.i(tag, msg, throwable);
        }
    }

    public static void v(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            Log.v(tag, msg, throwable);
        }
    }

    public static void w(String tag, String msg) {
        if (debugEnabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Warning-level overload that logs only the throwable, with no message text.
     */
    public static void w(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, throwable);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, msg, throwable);
        }
    }

}
