package com.appsflyer;

import android.app.Activity;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * The ad SDK's entry for the game's activity and its ad-revenue reports; only the members
 * RenvaDor/AdsManager, DallaRia/RenvaDor_2 and setup/AdSetup call.
 */
public class rrs2Feg_calbero_2 {

    // the activity the ads are shown in (RenvaDor.AdsManager.init)
    public static void DallaRia(Activity activity) {
        m62yIbn_calbero_2.ObneVel(activity);
    }

    // the install's channel: the attribution's network, as the attribution bridge gets it (setup.AdSetup)
    public static void ObneVel(final ads.ChannelListener listener) {
        ObneVel_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                listener.onChannelReceived(attribution.network);
            }
        });
    }

    // an ad's revenue as JSON (DallaRia.RenvaDor_2)
    public static void RenvaDor(String revenue) {
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", revenue);
    }
}
