package com.appsflyer;

import android.content.Context;

public class FeatureFlags {

    public static boolean appIdentifierEnabled = false;
    public static boolean netOptEnabled = false;

    // ad-revenue events (fenvaDor.RevenueMilestones) on
    public static boolean revenueEventsEnabled = false;

    // name prefix of the revenue events (also the end of the socket URL in brirolio.SocketManager)
    public static String gameId = "";

    // the SDK config (config.ConfigManager) takes its values from the cached JSON
    public static boolean cachedConfigEnabled = true;

    // the remote ad-unit configs (RenvaDor.AdsManager.handle*Config) are applied
    public static boolean adConfigEnabled = false;

    public static boolean isAdConfigEnabled() {
        return adConfigEnabled;
    }

    public static boolean isCachedConfigEnabled() {
        return cachedConfigEnabled;
    }

    public static boolean isAppIdentifierEnabled(Context context) {
        return appIdentifierEnabled;
    }

    public static boolean isRevenueEventsEnabled() {
        return revenueEventsEnabled;
    }

    public static String getGameId() {
        return gameId;
    }

    // net-opt (NetOptCtrl) on
    public static boolean isNetOptEnabled() {
        return netOptEnabled;
    }

    // GoldSource (ironSource's GoldSourceVersionF) started by AlteBex.AdsFacade.init
    public static boolean goldSourceEnabled = false;

    public static boolean isGoldSourceEnabled() {
        return goldSourceEnabled;
    }

    // telsavio.SdkFacade's switch: the primary modules (the socket stack: purchase.PurchaseManager,
    // remoteconfig, PriveRa) when on, the fallback ones (purchase.BillingManager, seltera, evraRia) when off
    public static boolean primaryEnabled = true;

    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }
}
