package com.appsflyer;

import android.app.Activity;
import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * The ad SDK's entry for the game's activity and its ad-revenue reports; only the members
 * RenvaDor/AdsManager, DallaRia/AdEventReporter, setup/AdSetup, AlteBex/AlteBex_2 and AlroTix/VelmeTro call.
 */
public class AdSdk {

    // the activity the ads are shown in (RenvaDor.AdsManager.init)
    public static void setActivity(Activity activity) {
        SdkContext.setActivity(activity);
    }

    // the install's channel: the attribution's network, as the attribution bridge gets it (setup.AdSetup)
    public static void setChannelListener(final ads.ChannelListener listener) {
        AdjustBridge.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                listener.onChannelReceived(attribution.network);
            }
        });
    }

    // an ad's revenue as JSON (DallaRia.AdEventReporter)
    public static void reportAdRevenue(String revenue) {
        DebugLog.v("AdSdk", revenue);
    }

    // the ad channel ("" until the SDK's caller sets it); AlteBex.AdsFacade starts AdMob's app-open ads for one channel
    public static String channel = "";

    // MAX's start with the app config's params, net-opt on or off (AlteBex.AdsFacade.init)
    public static void init(Application application, Map<String, String> params, boolean netOpt) {
        AppLovinSdk.getInstance(application).initializeSdk();
        onNetOptChanged(netOpt);
        DebugLog.v("AdSdk", "params " + params);
    }

    // net-opt switched on or off (NetOptCtrl's listener)
    public static void onNetOptChanged(boolean netOpt) {
        DebugLog.v("AdSdk", "net-opt " + netOpt);
    }

    public static String getChannel() {
        return channel;
    }

    // MAX's mediation debugger over the game's activity (AlroTix.VelmeTro.showMediationDebugger)
    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    // a message to the game's script: its place, its method and the message (AlroTix.VelmeTro.sendCallback)
    public static void sendToScript(String place, String method, Object message) {
        layaair.game.browser.ExportJavaFunction.CallBackToJS(place, method, message);
    }

    // the game's activity resumed and paused (telsavio.SdkFacade)
    public static void onResume(Activity activity) {
        DebugLog.v("AdSdk", "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        DebugLog.v("AdSdk", "pause " + activity.getClass().getSimpleName());
    }
}
