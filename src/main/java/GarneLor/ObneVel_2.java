package GarneLor;

import android.content.Context;
import android.util.Log;

import com.appsflyer.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public class ObneVel_2 {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void ObneVel(Context context, String event) {
        CrashReporter.recordException(context, event);
    }

    public static void ObneVel(Context context, Throwable error) {
        CrashReporter.recordException(context, error);
    }

    public static void ObneVel(Context context, String event, String value) {
        CrashReporter.logEvent(context, event, value);
    }

    public static void DallaRia(Context context, String event) {
        CrashReporter.logMessage(context, event);
    }

    public static void ObneVel(Context context, String event, Map<String, String> properties) {
        CrashReporter.logEvent(context, event, properties);
    }

    public static void ObneVel(Context context, String event, Map<String, String> properties, int value) {
        CrashReporter.logEvent(context, event, properties, value);
    }

    public static void ObneVel(Context context, String event, Map<String, String> properties, int value, int maxValue) {
        if (value > 0 && value < maxValue) {
            CrashReporter.logEvent(context, event, properties, value);
        } else {
            String tag = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            String message = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + event + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + value;
            Log.e(tag, message);
        }
    }

    public static void AlteBex(Context context, String event) {
        synchronized (startTimes) {
            startTimes.put(event, System.currentTimeMillis());
        }
    }

    public static long RenvaDor(Context context, String event) {
        // Largest number of seconds whose milliseconds still fit in an int
        return ObneVel(context, event, 2147483);
    }

    public static long ObneVel(Context context, String event, int maxSeconds) {
        try {
            synchronized (startTimes) {
                Long startTime = startTimes.get(event);
                if (startTime != null) {
                    int elapsed = (int) (System.currentTimeMillis() - startTime);
                    if (elapsed > 0 && elapsed / 1000 < maxSeconds) {
                        ObneVel(context, event, null, elapsed);
                    }
                    startTimes.remove(event);
                    return elapsed;
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return 0L;
    }
}
