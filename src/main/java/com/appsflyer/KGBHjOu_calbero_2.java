package com.appsflyer;

import android.content.Context;

public class KGBHjOu_calbero_2 {

    public static boolean appIdentifierEnabled = false;
    public static boolean netOptEnabled = false;

    // ad-revenue events (fenvaDor.ObneVel_2) on
    public static boolean revenueEventsEnabled = false;

    // name prefix of the revenue events (also the end of the socket URL in brirolio.SocketManager)
    public static String gameId = "";

    // the SDK config (config.ConfigManager) takes its values from the cached JSON
    public static boolean cachedConfigEnabled = true;

    // the remote ad-unit configs (RenvaDor.AdsManager.handle*Config) are applied
    public static boolean adConfigEnabled = false;

    public static boolean pelveRex() {
        return adConfigEnabled;
    }

    public static boolean seldeTo() {
        return cachedConfigEnabled;
    }

    public static boolean ObneVel(Context context) {
        return appIdentifierEnabled;
    }

    public static boolean eIs2N7R_calbero() {
        return revenueEventsEnabled;
    }

    public static String xzoSGk4_calbero() {
        return gameId;
    }

    // net-opt (NetOptCtrl) on
    public static boolean MiveNor() {
        return netOptEnabled;
    }

    // GoldSource (ironSource's GoldSourceVersionF) started by AlteBex.AdsFacade.init
    public static boolean goldSourceEnabled = false;

    public static boolean KGBHjOu_calbero() {
        return goldSourceEnabled;
    }

    // telsavio.SdkFacade's switch: the primary modules (the socket stack: purchase.PurchaseManager,
    // remoteconfig, PriveRa) when on, the fallback ones (purchase.BillingManager, seltera, evraRia) when off
    public static boolean primaryEnabled = true;

    public static boolean RpE3iA9_calbero() {
        return primaryEnabled;
    }
}
