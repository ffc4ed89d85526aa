// A stand-in for the AdFly ad SDK (an ad service not rebuilt here).
// The service side: initialisation finishes on the main looper; a rewarded load reports loaded, or
// fails for the unit and count the run or a test asks with failLoads; it logs what it serves.
package com.adfly.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AdFlySdk {
    private static final Map<String, Integer> failures = new HashMap<>();
    private static final Map<String, String> failureMessages = new HashMap<>();

    public static void initialize(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        log("initialize", configuration.getAppKey());
        new Handler(Looper.getMainLooper()).post(() -> {
            log("initialized", configuration.getAppKey());
            if (listener != null) listener.onInitializationFinished();
        });
    }

    // the next count loads of the unit fail with this message
    public static void failLoads(String unitId, int count, String message) {
        failures.put(unitId, count);
        failureMessages.put(unitId, message);
    }

    public static void reset() {
        failures.clear();
        failureMessages.clear();
    }

    // the error of a load of the unit, or null when the ad loads
    public static AdError nextLoadFailure(String unitId) {
        Integer left = failures.get(unitId);
        if (left == null || left <= 0) {
            return null;
        }
        failures.put(unitId, left - 1);
        return new AdError(failureMessages.get(unitId));
    }

    public static void log(String what, String id) {
        Log.i("AdFlySdk", what + " " + id);
    }
}
