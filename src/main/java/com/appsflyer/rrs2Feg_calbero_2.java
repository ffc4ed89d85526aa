package com.appsflyer;

import android.app.Activity;

/**
 * The ad SDK's entry for the game's activity and its ad-revenue reports; only the members
 * RenvaDor/AdsManager and DallaRia/RenvaDor_2 call.
 */
public class rrs2Feg_calbero_2 {

    // the activity the ads are shown in (RenvaDor.AdsManager.init)
    public static void DallaRia(Activity activity) {
        m62yIbn_calbero_2.ObneVel(activity);
    }

    // an ad's revenue as JSON (DallaRia.RenvaDor_2)
    public static void RenvaDor(String revenue) {
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", revenue);
    }
}
