// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here).
// The service side: initialisation succeeds on the main looper; a rewarded load reports success, or
// fails for the unit and count the run or a test asks with failLoads; it logs what it serves.
package com.rad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rad.out.RXSdkAd;

import java.util.HashMap;
import java.util.Map;

public class RXSDK {
    public static final RXSDK INSTANCE = new RXSDK();
    private static final Map<String, Integer> failures = new HashMap<>();
    private static final Map<String, String> failureMessages = new HashMap<>();

    public interface RXSDKInitListener {
        void onSDKInitSuccess();

        void onSDKInitFailure(RXError error);
    }

    public void init(final String appKey, final RXSDKInitListener listener) {
        log("init", appKey);
        new Handler(Looper.getMainLooper()).post(() -> {
            log("initialized", appKey);
            if (listener != null) listener.onSDKInitSuccess();
        });
    }

    public RXSdkAd createRXSdkAd() {
        return new RXSdkAd();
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
    public static RXError nextLoadFailure(String unitId) {
        Integer left = failures.get(unitId);
        if (left == null || left <= 0) {
            return null;
        }
        failures.put(unitId, left - 1);
        return new RXError(failureMessages.get(unitId));
    }

    public static void log(String what, String id) {
        Log.i("RXSDK", what + " " + id);
    }
}
