// Stand-in for the Adjust attribution SDK (an outside service, not rebuilt here). It keeps the
// config it is started with, logs tracked events, and answers the attribution that the run or a
// test hands it with setAttribution (none until then), telling the config's listener as Adjust would.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.listener != null) {
            config.listener.onAttributionChanged(newAttribution);
        }
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.token + " revenue=" + event.revenue + " " + event.currency + " order=" + event.orderId);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }
}
