// A stand-in for AppLovin MAX (an ad service not rebuilt here).
// The service side of the stand-in: it makes the ads the stand-in's ad objects load and show. Loads
// succeed unless the run or a test asked for failures (failLoads); an ad carries the network and
// revenue set with setAdRevenue (none until then: no network name, MAX's 0 for "no revenue", and no
// revenue callback).
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static final Map<String, Integer> failures = new HashMap<>();
    private static final Map<String, String> failureMessages = new HashMap<>();
    private static boolean paysRevenue = false;
    private static String networkName = "";
    private static String networkPlacement = "";
    private static double revenue = 0;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    // the SDK's start: it logs it
    public void initializeSdk() {
        log("initializeSdk", "");
    }

    // MAX's mediation debugger: it logs that it was opened
    public void showMediationDebugger() {
        log("showMediationDebugger", "");
    }

    // the next count loads of the ad unit fail with this message
    public static void failLoads(String adUnitId, int count, String message) {
        failures.put(adUnitId, count);
        failureMessages.put(adUnitId, message);
    }

    // each ad served from now on comes from this network and placement and pays this revenue
    public static void setAdRevenue(String network, String placement, double value) {
        networkName = network;
        networkPlacement = placement;
        revenue = value;
        paysRevenue = true;
    }

    // back to plain serving: no failures, no revenue
    public static void reset() {
        failures.clear();
        failureMessages.clear();
        paysRevenue = false;
        networkName = "";
        networkPlacement = "";
        revenue = 0;
    }

    // the error of a load of the ad unit, or null when the ad loads
    public static MaxError nextLoadFailure(String adUnitId) {
        Integer left = failures.get(adUnitId);
        if (left == null || left <= 0) {
            return null;
        }
        failures.put(adUnitId, left - 1);
        return error(failureMessages.get(adUnitId));
    }

    // what the service did, in the log
    public static void log(String what, String adUnitId) {
        Log.i("AppLovinSdk", what + " " + adUnitId);
    }

    public static boolean paysRevenue() {
        return paysRevenue;
    }

    public static MaxError error(final String message) {
        return new MaxError() {
            public String getMessage() {
                return message;
            }

            public String getAdLoadFailureInfo() {
                return message;
            }
        };
    }

    public static MaxAd adFor(final String adUnitId) {
        final String network = networkName;
        final String placement = networkPlacement;
        final double value = revenue;
        return new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public String getNetworkName() {
                return network;
            }

            public String getNetworkPlacement() {
                return placement;
            }

            public double getRevenue() {
                return value;
            }

            @Override
            public String toString() {
                return "MaxAd{" + adUnitId + ", " + network + ", " + value + "}";
            }
        };
    }
}
