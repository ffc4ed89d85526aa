/*
 * Static wrappers over CrashReporter, plus timers that measure how long an event took. startTimer
 * stores the start time under the event name and stopTimer removes it, sending the elapsed
 * milliseconds as the event's value when they fall in range. log(Context, String) records its text
 * as an exception, while logEvent sends it as a plain message.
 */
package GarneLor;

import android.content.Context;
import android.util.Log;

import com.appsflyer.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    /**
     * One start time per event name, shared across threads; every access locks this map, and
     * starting the same event again overwrites its earlier start.
     */
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void log(Context context, String event) {
        CrashReporter.recordException(context, event);
    }

    public static void logException(Context context, Throwable error) {
        CrashReporter.recordException(context, error);
    }

    public static void log(Context context, String event, String value) {
        CrashReporter.logEvent(context, event, value);
    }

    public static void logEvent(Context context, String event) {
        CrashReporter.logMessage(context, event);
    }

    public static void trackEvent(Context context, String event, Map<String, String> properties) {
        CrashReporter.logEvent(context, event, properties);
    }

    public static void trackEvent(Context context, String event, Map<String, String> properties, int value) {
        CrashReporter.logEvent(context, event, properties, value);
    }

    public static void trackEventInRange(Context context, String event, Map<String, String> properties, int value, int maxValue) {
        // Both ends are excluded: with maxValue 100, values 1 to 99 are sent, while 0 or 100 are
        // only logged as errors.
        if (value > 0 && value < maxValue) {
            CrashReporter.logEvent(context, event, properties, value);
        } else {
            String tag = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            String message = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + event + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + value;
            Log.e(tag, message);
        }
    }

    public static void startTimer(Context context, String event) {
        synchronized (startTimes) {
            // Wall-clock time, so moving the device clock back can make the elapsed value
            // negative, and that value is then not tracked.
            startTimes.put(event, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, String event) {
        // Largest number of seconds whose milliseconds still fit in an int
        return stopTimer(context, event, 2147483);
    }

    public static long stopTimer(Context context, String event, int maxSeconds) {
        try {
            synchronized (startTimes) {
                Long startTime = startTimes.get(event);
                if (startTime != null) {
                    int elapsed = (int) (System.currentTimeMillis() - startTime);
                    // Example: 2500 ms with maxSeconds 3 gives 2500/1000 = 2, which is under 3 and
                    // is sent; at 3000 ms the result is 3 and is not sent.
                    if (elapsed > 0 && elapsed / 1000 < maxSeconds) {
                        trackEvent(context, event, null, elapsed);
                    }
                    // The timer is removed and elapsed is returned whether or not it was tracked.
                    startTimes.remove(event);
                    return elapsed;
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        // Returns 0 when no timer was started for the event or when an exception occurred.
        return 0L;
    }
}
