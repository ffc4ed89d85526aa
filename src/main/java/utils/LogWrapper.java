/*
 * Forwards messages, exceptions and named events with optional integer values to CrashReporter,
 * and times named operations with a static map from name to start time in milliseconds. The
 * two-argument log records its message through recordException, while logEvent goes through
 * logMessage. stopTimer only reports when startTimer was called earlier with the same name;
 * otherwise it returns 0.
 */
package utils;

import android.content.Context;
import android.util.Log;

import com.appsflyer.CrashReporter;

import ObneVel.ObneVel_2;

import java.util.HashMap;
import java.util.Map;

public class LogWrapper {
    /**
     * Shared by every caller; both timer methods lock on it because HashMap isn't thread-safe. A
     * repeated startTimer with the same name overwrites the earlier start time.
     */
    private final static Map<String, Long> timers = new HashMap<>();
    public static void log(Context context, String message) {
        CrashReporter.recordException(context, message);
    }

    public static void logException(Context context, Throwable throwable) {
        CrashReporter.recordException(context, throwable);
    }

    public static void log(Context context, String tag, String message) {
        CrashReporter.logEvent(context, tag, message);
    }

    public static void logEvent(Context context, String eventValue) {
        CrashReporter.logMessage(context, eventValue);
    }

    public static void trackEvent(Context context, final String eventName, final Map<String, String> params) {
        CrashReporter.logEvent(context, eventName, params);
    }

    public static void trackEvent(Context context, final String eventName, final Map<String, String> params, final int value) {
        CrashReporter.logEvent(context, eventName, params, value);
    }

    public static void trackEventInRange(Context context, final String eventName, final Map<String, String> params, final int value, final int maxValue) {
        // The value must lie strictly between 0 and maxValue, e.g. with maxValue 100 only 1 to 99
        // are sent; 0, negatives and 100 go to Log.e instead.
        if (value > 0 && value < maxValue) {
            CrashReporter.logEvent(context, eventName, params, value);
        } else {
            Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, "") + eventName + ObneVel_2.DallaRia(new byte[]{}, "") + value);
        }
    }

    public static void startTimer(Context context, final String timerName) {
        synchronized (timers) {
            timers.put(timerName, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, final String timerName) {
        // 2147483 seconds is Integer.MAX_VALUE milliseconds divided by 1000, the longest span an
        // int millisecond count can hold.
        return stopTimer(context, timerName, 2147483);
    }

    public static long stopTimer(Context context, final String timerName, final int maxValueInSeconds) {
        try {
            synchronized (timers) {
                final Long startTimeMs = timers.get(timerName);
                if (startTimeMs != null) {
                    // The timer is removed and its elapsed milliseconds returned even when the
                    // value falls outside the reporting range; an exception thrown before removal
                    // is swallowed, returning 0 and leaving the timer in place.
                    final int execTimeMs = (int) (System.currentTimeMillis() - startTimeMs);
                    if (execTimeMs > 0 && (execTimeMs / 1000) < maxValueInSeconds) {
                        LogWrapper.trackEvent(context, timerName, null, execTimeMs);
                    }
                    timers.remove(timerName);
                    return execTimeMs;
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }
}
