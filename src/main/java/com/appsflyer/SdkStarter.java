/*
 * Starts the app's SDK stack once per process. In order, it sets tracker debug mode, sets the name
 * store, registers an attribution callback, and starts the facade, attribution, crash reporting
 * and ads. It then starts an optional network component and the revenue milestones, then one of
 * two sets of managers chosen by Config.isEnabledA, and ends by logging a start event. The
 * two-argument overload reads the app id and dev key from the AppConfig singleton. A static
 * started flag makes every later call return at once.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;

public class SdkStarter {
    private static String TAG = "";

    static {
        TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Created once at class load and shared with callers through getStore.
     */
    private static final com.appsflyer.gson.AppNameStore store = new com.appsflyer.gson.AppNameStore();
    private static boolean started = false;

    public static com.appsflyer.gson.AppNameStore getStore() {
        return store;
    }

    public static void start(Application application, boolean debug) {
        String appId = lTm9oir_calbero.AppConfig.getInstance().getAppId();
        String devKey = lTm9oir_calbero.AppConfig.getInstance().getDevKey();
        start(application, debug, appId, devKey);
    }

    public static void start(Application application, boolean debug, String appId, String devKey) {
        if (started) {
            return;
        }
        // Set before any init work runs, so if a call throws partway through, later calls still
        // return early and nothing is retried.
        started = true;
        tracker.EventTracker.setLogDebug(debug);
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                + lTm9oir_calbero.AppConfig.getInstance().getAppName()
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        com.appsflyer.gson.AppNameStore.setName(lTm9oir_calbero.AppConfig.getInstance().getAppName(), false);
        // Registered ahead of AdjustBridge.init below. Each attribution change calls trackInstall
        // on the facade singleton, whose init runs on the statement after this one.
        AdjustBridge.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                telsavio.SdkFacade.getInstance().trackInstall();
            }
        });
        telsavio.SdkFacade.getInstance().init(application);

        // Checked before CrashReporter.init and the final logMap, both of which send events
        // through the tracker.
        if (dalbeRio.SdkFlags.getInstance().isTrackerOff()) {
            tracker.EventTracker.setEnabled(false);
        }

        AdjustBridge.init(application, devKey);
        // appId is passed in as CrashReporter's apiKey parameter.
        CrashReporter.init(application, appId);
        AlteBex.AdsFacade.getInstance().init(application);
        // Runs only on API 26 or later, and only when state equals targetState.
        if (Config.isStateMatchOnO()) {
            NetOptCtrl.getInstance().init(application);
        }

        fenvaDor.RevenueMilestones.getInstance().init();

        // Both branches start EventBus, ServerTimeSync, ItemManager and AnalyticsHelper. They
        // differ in the socket, login, dispatch, retry and purchase or billing managers, and in
        // where ServerTimeSync falls relative to login.
        if (Config.isEnabledA()) {
            event.EventBus.getInstance().init();
            ixmeFen.WebSocketClient.getInstance().init();
            dalbeRio.ServerTimeSync.getInstance().init();
            ixmeFen.Login.getInstance().init();
            connection.ConnectionRetryManager.getInstance().init();
            manager.ItemManager.getInstance().init();
            purchase.PurchaseManager.getInstance().init();
            analytics.AnalyticsHelper.getInstance().init();
        } else {
            event.EventBus.getInstance().init();
            brirolio.SocketManager.getInstance().init();
            vallania.UrlDispatcher.getInstance().init();
            login.LoginManager.getInstance().init();
            dalbeRio.ServerTimeSync.getInstance().init();
            manager.ItemManager.getInstance().init();
            purchase.BillingManager.getInstance().init();
            analytics.AnalyticsHelper.getInstance().init();
        }

        // Logs a label followed by a metadata value read through the application.
        DebugLog.v(
                TAG,
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") +
                        WelreTo.AppUtils.getMetaData(
                                application,
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                        )
        );

        // Double-brace initialization creates an anonymous HashMap subclass holding two string
        // entries for the start event.
        tracker.EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new HashMap<String, Object>() {{
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }});
    }
}
