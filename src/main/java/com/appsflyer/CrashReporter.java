/*
 * Sends errors to Firebase Crashlytics and skips repeat string reports for the same app version
 * and message by keeping a stored hash code. init must run first. It sets up the shared context
 * holder and event tracker that reportError reads, stores 0 under a key, logs a start event, and
 * passes the tracker's user id on to Crashlytics. The Crashlytics calls swallow their exceptions
 * so reporting cannot crash the caller. logMessage, logEvent, onResume and onPause have empty
 * bodies.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class CrashReporter {
    private static String TAG = "";

    static {
        TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    public static void init(Application application, String apiKey) {
        WelreTo.AppContextHolder.init(application);
        WelreTo.AppContextHolder.init(application);
        tracker.EventTracker.init(application);
        WelreTo.AppUtils.putAndCommitKey(application,
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0);

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        tracker.EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new HashMap<String, Object>() {{
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }});
        // setUserId ignores null or empty ids, so a tracker without a uid leaves the Crashlytics
        // user unchanged.
        setUserId(tracker.EventTracker.getUid());
    }

    public static void reportError(final String message) {
        try {
            // Hashes the version code joined to the message. For example, version 12 and message
            // "x" hash the string "12x". A null message is joined as "null".
            int code = (utils.AppUtils.getVerCode(WelreTo.AppContextHolder.getContext()) + message).hashCode();
            int lastCode = WelreTo.AppUtils.getByKey(WelreTo.AppContextHolder.getContext(),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0);
            // Only report once per app version and message
            if (code != lastCode) {
                // recordException swallows its own exceptions, so the code is stored even when
                // Crashlytics fails. Only the latest code is kept, so alternating between two
                // messages reports each one every time.
                recordException(WelreTo.AppContextHolder.getContext(), message);
                WelreTo.AppUtils.putAndCommitKey(WelreTo.AppContextHolder.getContext(),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), code);
            }
        } catch (Exception e) {
            // Any exception from reading or writing the stored code is printed here and not
            // rethrown.
            e.printStackTrace();
        }
    }

    public static void recordException(final Context context, final String message) {
        try {
            // Wrapping the message in a new Throwable records it as a non-fatal exception. Its
            // stack trace points at this line, not at the original caller.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        } catch (Exception ignored) {
        }
    }

    public static void recordException(final Context context, final Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception ignored) {
        }
    }

    public static void logMessage(final Context context, final String message) {
    }

    public static void logEvent(final Context context, final String category, final String name) {
    }

    public static void logEvent(final Context context, final String category, final Map<String, String> params) {
    }

    public static void logEvent(final Context context, final String category, final Map<String, String> params, int sampling) {
    }

    public static void setUserId(final String uid) {
        try {
            // isEmpty covers both null and "".
            if (!TextUtils.isEmpty(uid)) {
                FirebaseCrashlytics.getInstance().setUserId(uid);
            }
        } catch (Exception ignored) {
        }
    }

    public static void onResume(final Activity activity) {
    }

    public static void onPause(final Activity activity) {
    }
}
