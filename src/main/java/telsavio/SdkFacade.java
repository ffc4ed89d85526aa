/*
 * Routes app lifecycle, analytics, remote-config and billing calls to one of two sets of
 * implementations, chosen on each call by isAppsFlyerEnabled. Each public method reads the flag
 * again, so no choice is cached and a flag change takes effect at the next call. Some methods do
 * not consult the flag at all, and several make the same call on both branches. The track methods
 * build a JSON event through the private sendEvent, taking elapsed time and a tracking switch from
 * SdkContext. All of it runs on one eagerly built instance, whose only field changed after
 * construction is the resume counter.
 */
package telsavio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.CrashReporter;
import com.appsflyer.SdkContext;
import com.appsflyer.AdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracking_calbero.EventTracker;

import org.json.JSONObject;

import cyreTor.Billing;

/**
 * 统一操作Facade：根据开关把调用转发给两套实现之一
 */
public class SdkFacade {
    /**
     * Built during class initialization, so getInstance needs no locking and every caller shares
     * the same fields.
     */
    private static final SdkFacade INSTANCE = new SdkFacade();
    /**
     * Set once, in the constructor, to the wall-clock milliseconds at class initialization; the
     * track methods take their durations from SdkContext instead.
     */
    private long startTime;
    /**
     * Incremented only by trackResumed and never reset, so it counts those calls for as long as
     * the class stays loaded.
     */
    private int resumeCount;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    private SdkFacade() {
        this.startTime = System.currentTimeMillis();
        this.resumeCount = 0;
    }

    /**
     * A different switch from isAppsFlyerEnabled: it only decides whether the private sendEvent
     * adds its boolean field, never which implementation is used.
     */
    private boolean isTrackingEnabled() {
        return SdkContext.isTrackingEnabled();
    }

    /**
     * Builds one JSON object holding the name, an optional duration and an optional true value,
     * and logs it through tracker.EventTracker, which is a different class from the imported
     * tracking_calbero.EventTracker used further down. Any exception, such as a JSONException from
     * put, is printed and the event is dropped, so callers never see a failure.
     */
    private void sendEvent(String eventName, long duration, boolean tracking) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), eventName);
            // 只记录 0 到 120 秒之间的时长
            if (duration > 0 && duration < 120000) {
                // Both bounds are exclusive: trackInstall's -1, and values of exactly 0 or 120000,
                // leave the field out, while 119999 is kept.
                eventData.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration);
            }
            // When tracking is false the key is left out rather than set to false.
            if (tracking) {
                eventData.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), true);
            }
            tracker.EventTracker.logJson(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the Application to SdkContext; onNetworkChanged and the track methods later read their
     * context and elapsed time from SdkContext.
     */
    public void init(Application app) {
        SdkContext.init(app);
    }

    public boolean isAppsFlyerEnabled() {
        return com.appsflyer.FeatureFlags.isPrimaryEnabled();
    }

    /**
     * Flag on registers listeners on PurchaseManager, flag off attaches the activity to
     * BillingManager; resume and pause read the flag again, so they reach the same manager only
     * while the flag stays unchanged.
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isAppsFlyerEnabled()) {
            purchase.PurchaseManager.getInstance().registerListeners(activity);
        } else {
            purchase.BillingManager.getInstance().attach(activity);
        }
    }

    /**
     * Both branches post RESUME on the event bus first, then notify the crash reporter, bridge and
     * ad SDK; only the flag-on branch also calls Billing.onResume, and each branch ends with its
     * own purchase manager.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            event.EventBus.getInstance().post(event.EventKey.RESUME, null);
            CrashReporter.onResume(activity);
            com.appsflyer.AdjustBridge.onResume();
            Billing.onResume(activity);
            AdSdk.onResume(activity);
            purchase.PurchaseManager.getInstance().onResume(activity);
        } else {
            event.EventBus.getInstance().post(event.EventKey.RESUME, null);
            CrashReporter.onResume(activity);
            com.appsflyer.AdjustBridge.onResume();
            AdSdk.onResume(activity);
            purchase.BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed with PAUSE and onPause, except that neither branch calls Billing,
     * so Billing is resumed on the flag-on path but not paused here.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            event.EventBus.getInstance().post(event.EventKey.PAUSE, null);
            CrashReporter.onPause(activity);
            com.appsflyer.AdjustBridge.onPause();
            AdSdk.onPause(activity);
            purchase.PurchaseManager.getInstance().onPause(activity);
        } else {
            event.EventBus.getInstance().post(event.EventKey.PAUSE, null);
            CrashReporter.onPause(activity);
            com.appsflyer.AdjustBridge.onPause();
            AdSdk.onPause(activity);
            purchase.BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * Both branches release Billing, so this step does not depend on the flag, and release runs
     * even on the flag-off route, whose resume path never calls Billing.onResume.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isAppsFlyerEnabled()) {
            Billing.release(activity);
        } else {
            Billing.release(activity);
        }
    }

    /**
     * Flag on initializes tracker.EventTracker with the Application alone; flag off also passes a
     * string produced at run time.
     */
    public void initSdk(Application app) {
        if (isAppsFlyerEnabled()) {
            tracker.EventTracker.init(app);
        } else {
            tracker.EventTracker.init(app, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        }
    }

    /**
     * Posts NETWORK_STATE with the current availability, checked against SdkContext's context;
     * both branches are identical.
     */
    public void onNetworkChanged() {
        if (isAppsFlyerEnabled()) {
            event.EventBus.getInstance().post(event.EventKey.NETWORK_STATE, utils.DeviceInfo.isNetworkAvailable(SdkContext.getContext()));
        } else {
            event.EventBus.getInstance().post(event.EventKey.NETWORK_STATE, utils.DeviceInfo.isNetworkAvailable(SdkContext.getContext()));
        }
    }

    /**
     * Flag on asks RemoteConfigManager to check its initial state; flag off asks SelteRaManager to
     * sync.
     */
    public void flush() {
        if (isAppsFlyerEnabled()) {
            remoteconfig.RemoteConfigManager.getInstance().checkInitialState();
        } else {
            seltera.SelteRaManager.getInstance().syncState();
        }
    }

    /**
     * isInitialized, getIdentifier and getPercentage read the same two managers as flush;
     * getIdentifier returns an endpoint on one side and a user id on the other.
     */
    public boolean isInitialized() {
        if (isAppsFlyerEnabled()) {
            return remoteconfig.RemoteConfigManager.getInstance().isEnabled();
        } else {
            return seltera.SelteRaManager.getInstance().isEnabled();
        }
    }

    public String getIdentifier() {
        if (isAppsFlyerEnabled()) {
            return remoteconfig.RemoteConfigManager.getInstance().getEndpoint();
        } else {
            return seltera.SelteRaManager.getInstance().getUserId();
        }
    }

    public float getPercentage() {
        if (isAppsFlyerEnabled()) {
            return remoteconfig.RemoteConfigManager.getInstance().getPercentage();
        } else {
            return seltera.SelteRaManager.getInstance().getPercentage();
        }
    }

    /**
     * Reads a config manager rather than the managers above: PriveRa's float setting with the flag
     * on, evraRia's threshold with it off.
     */
    public float getRatio() {
        if (isAppsFlyerEnabled()) {
            return PriveRa.ConfigManager.getInstance().getFloatSetting();
        } else {
            return evraRia.ConfigManager.getInstance().getThreshold();
        }
    }

    public String getRegion() {
        if (isAppsFlyerEnabled()) {
            return config_calbero.DeviceInfo.getInstance().getRegion();
        } else {
            return config_calbero.DeviceInfo.getInstance().getRegion();
        }
    }

    /**
     * This method and getRegion make the same call on both branches, so their results never depend
     * on the flag.
     */
    public long getTimestamp() {
        if (isAppsFlyerEnabled()) {
            return dalbeRio.ServerTimeSync.getInstance().getServerTime();
        } else {
            return dalbeRio.ServerTimeSync.getInstance().getServerTime();
        }
    }

    /**
     * From here on, the imported tracking_calbero.EventTracker serves the flag-on branch and
     * fallbacktracking_calbero.EventTracker the flag-off branch, for channels, events, reset, user
     * and campaign.
     */
    public void setChannels(List<Integer> channels) {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().setChannels(channels);
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().setChannels(channels);
        }
    }

    /**
     * Puts maxId in a map, and format too when it is neither null nor empty; both branches build
     * the same map and pass it to sendEvent(int, Map), which reads the flag again to pick the
     * tracker.
     */
    public void pMaxCreate(int type, String maxId, String format) {
        if (isAppsFlyerEnabled()) {
            Map<String, String> params = new HashMap<>();
            params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), maxId);
            if (!TextUtils.isEmpty(format)) {
                params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), format);
            }
            sendEvent(type, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), maxId);
            if (!TextUtils.isEmpty(format)) {
                params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), format);
            }
            sendEvent(type, params);
        }
    }

    public void sendEvent(int type, Map<String, String> params) {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().sendEvent(type, params);
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().sendEvent(type, params);
        }
    }

    public void sendEvent(int type, String value) {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().sendEvent(type, value);
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().sendEvent(type, value);
        }
    }

    public void reset() {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().reset();
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().reset();
        }
    }

    public void setUser(String userId) {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().setUser(userId);
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().setUser(userId);
        }
    }

    public void setCampaign(String campaign) {
        if (isAppsFlyerEnabled()) {
            EventTracker.getInstance().setCampaign(campaign);
        } else {
            fallbacktracking_calbero.EventTracker.getInstance().setCampaign(campaign);
        }
    }

    /**
     * Sends two events with duration -1, so neither carries a duration; both use the tracking
     * value read once before them.
     */
    public void trackInstall() {
        boolean tracking = isTrackingEnabled();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), -1, tracking);
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), -1, tracking);
    }

    /**
     * Elapsed time is read at the moment of the call; the private sendEvent keeps it only if it
     * lies strictly between 0 and 120000, and the other timed methods below work the same way.
     */
    public void trackTimedOne() {
        long duration = SdkContext.getTimeSinceStart();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration, isTrackingEnabled());
    }

    public void trackTimedTwo() {
        long duration = SdkContext.getTimeSinceStart();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration, isTrackingEnabled());
    }

    public void trackTimedThree() {
        long duration = SdkContext.getTimeSinceStart();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration, isTrackingEnabled());
    }

    /**
     * resumeCount rises before the event is sent, so it still counts a call whose event is dropped
     * by an exception.
     */
    public void trackResumed() {
        resumeCount++;
        long duration = SdkContext.getTimeSinceStart();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration, isTrackingEnabled());
    }

    public void trackTimedFour() {
        long duration = SdkContext.getTimeSinceStart();
        sendEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), duration, isTrackingEnabled());
    }

    /**
     * Goes straight to EventReporter without reading the flag, so both routes report through the
     * same object.
     */
    public void sendEvent(String name, boolean tracked, String source, String format) {
        EventReporter.getInstance().report(name, tracked, source, format);
    }

    /**
     * Flag on refreshes through refresh_calbero.Refresher, flag off through
     * fallbackrefresh_calbero.Refresher.
     */
    public void refresh() {
        if (isAppsFlyerEnabled()) {
            refresh_calbero.Refresher.getInstance().refresh();
        } else {
            fallbackrefresh_calbero.Refresher.getInstance().refresh();
        }
    }

    /**
     * This method and the three typed getters below pass key and default unchanged to
     * PriveRa.ConfigManager with the flag on, or to evraRia.ConfigManager with it off; those
     * managers decide what a missing key returns.
     */
    public boolean getEnableFunc(String key) {
        if (isAppsFlyerEnabled()) {
            return PriveRa.ConfigManager.getInstance().getEnableFunc(key);
        } else {
            return evraRia.ConfigManager.getInstance().getEnableFunc(key);
        }
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isAppsFlyerEnabled()) {
            return PriveRa.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return evraRia.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        if (isAppsFlyerEnabled()) {
            return PriveRa.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        } else {
            return evraRia.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (isAppsFlyerEnabled()) {
            return PriveRa.ConfigManager.getInstance().getStringValue(key, defaultValue);
        } else {
            return evraRia.ConfigManager.getInstance().getStringValue(key, defaultValue);
        }
    }
    
    /**
     * Asks the same manager that onActivityCreated set up under the same flag: PurchaseManager
     * when on, BillingManager when off.
     */
    public boolean isBillingInitSuccess() {
        if (isAppsFlyerEnabled()) {
            return purchase.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return purchase.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * With the flag on, the flow starts through Billing rather than PurchaseManager, although
     * consumption below still goes through PurchaseManager.
     */
    public void launchBillingFlow(String productId) {
        if (isAppsFlyerEnabled()) {
            Billing.launchBillingFlow(productId);
        } else {
            purchase.BillingManager.getInstance().launchBillingFlow(productId);
        }
    }
    
    public void consumeBillingIapPurchase(String purchaseToken) {
        if (isAppsFlyerEnabled()) {
            purchase.PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            purchase.BillingManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }

    // the purchases the Play client holds, asked again (both routes bill through cyreTor.Billing)
    public void queryPurchases() {
        Billing.refreshPurchases();
    }

    // The game's order history and an order's state, as the LayaAir bridge (AlroTix.VelmeTro) hands them
    // over: they are logged.
    public void orderHistory(String history) {
        // Logged at verbose level with the whole string appended; nothing is parsed or kept.
        android.util.Log.v("SdkFacade", "orderHistory " + history);
    }

    public void updateOrderState(String orderJson) {
        android.util.Log.v("SdkFacade", "updateOrderState " + orderJson);
    }

    /**
     * The same call on both branches, as in getRegion.
     */
    public String getVersion() {
        if (isAppsFlyerEnabled()) {
            return config_calbero.DeviceInfo.getInstance().getVersion();
        } else {
            return config_calbero.DeviceInfo.getInstance().getVersion();
        }
    }

    /**
     * Neither this method nor onTerminate forwards anything, so stop and termination reach neither
     * route.
     */
    public void onStop() {
    }

    public void onTerminate() {
    }
}
