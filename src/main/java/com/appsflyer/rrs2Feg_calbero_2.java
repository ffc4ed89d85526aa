package com.appsflyer;

import android.app.Activity;
import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * The ad SDK's entry for the game's activity and its ad-revenue reports; only the members
 * RenvaDor/AdsManager, DallaRia/RenvaDor_2, setup/AdSetup, AlteBex/AlteBex_2 and AlroTix/VelmeTro call.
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

    // the ad channel ("" until the SDK's caller sets it); AlteBex.AdsFacade starts AdMob's app-open ads for one channel
    public static String channel = "";

    // MAX's start with the app config's params, net-opt on or off (AlteBex.AdsFacade.init)
    public static void ObneVel(Application application, Map<String, String> params, boolean netOpt) {
        AppLovinSdk.getInstance(application).initializeSdk();
        DallaRia(netOpt);
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", "params " + params);
    }

    // net-opt switched on or off (NetOptCtrl's listener)
    public static void DallaRia(boolean netOpt) {
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", "net-opt " + netOpt);
    }

    public static String KuDvdTK_calbero() {
        return channel;
    }

    // MAX's mediation debugger over the game's activity (AlroTix.VelmeTro.showMediationDebugger)
    public static void AlteBex(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    // a message to the game's script: its place, its method and the message (AlroTix.VelmeTro.sendCallback)
    public static void ObneVel(String place, String method, Object message) {
        layaair.game.browser.ExportJavaFunction.CallBackToJS(place, method, message);
    }

    // the game's activity resumed and paused (telsavio.SdkFacade)
    public static void onResume(Activity activity) {
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        SNokUL7_calbero_2.v("rrs2Feg_calbero_2", "pause " + activity.getClass().getSimpleName());
    }
}
