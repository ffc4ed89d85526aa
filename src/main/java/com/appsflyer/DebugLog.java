package com.appsflyer;

import android.util.Log;

public class DebugLog {
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 打印日志。s为日志标签，s1为日志内容。
     */
    public static void d(String s, String s1) {
        if (debugEnabled) {
            Log.d(s, s1);
        }
    }

    /**
     * 打印日志。s为日志标签，s1为日志内容，throwable为异常。
     */
    public static void d(String s, String s1, Throwable throwable) {
        if (debugEnabled) {
            Log.d(s, s1, throwable);
        }
    }

    public static void e(String s, String s1) {
        if (debugEnabled) {
            Log.e(s, s1);
        }
    }

    public static void e(String s, String s1, Throwable throwable) {
        if (debugEnabled) {
            Log.e(s, s1, throwable);
        }
    }

    public static void i(String s, String s1) {
        if (debugEnabled) {
            Log.i(s, s1);
        }
    }

    public static void i(String s, String s1, Throwable throwable) {
        if (debugEnabled) {
            Log.i(s, s1, throwable);
        }
    }

    public static void v(String s, String s1) {
        if (debugEnabled) {
            Log.v(s, s1);
        }
    }

    public static void v(String s, String s1, Throwable throwable) {
        if (debugEnabled) {
            Log.v(s, s1, throwable);
        }
    }

    public static void w(String s, String s1) {
        if (debugEnabled) {
            Log.w(s, s1);
        }
    }

    public static void w(String s, Throwable throwable) {
        if (debugEnabled) {
            Log.w(s, throwable);
        }
    }

    public static void w(String s, String s1, Throwable throwable) {
        if (debugEnabled) {
            Log.w(s, s1, throwable);
        }
    }

}
