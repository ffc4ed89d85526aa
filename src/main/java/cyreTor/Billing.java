/*
 * Static facade that keeps the activity, result listener and payload in AppState and forwards most
 * calls to the BillingManager singleton. init must run first: it records the activity and
 * listener, creates the manager's billing client, and logs a tracking event carrying two key/value
 * pairs. Later calls read that shared state, such as launchPurchase posting to the stored
 * activity's UI thread. Query and price methods return whatever the manager returns,
 * synchronously.
 */
package cyreTor;

import tracker.EventTracker;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

public class Billing {
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * Debug logging is switched on only for debuggable builds. AppState is filled before the
     * manager creates its billing client, so callbacks the client delivers can already reach the
     * listener.
     */
    public static void init(Activity activity, ResultListener billingCallbackHandler) {
        DebugLog.setDebug(CommonUtils.isDebuggable(activity));
        AppState.activity = activity;
        AppState.listener = billingCallbackHandler;
        BillingManager.instance().init(activity);
        // The double-brace initializer builds an anonymous ArrayMap subclass holding the two
        // entries sent with the tracking event.
        final ArrayMap<String, Object> params = new ArrayMap<String, Object>() {{
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }};
        EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), params);
    }

    public static void onResume(Activity activity) {
        BillingManager.instance().onResume(activity);
    }

    public static void release(Activity activity) {
        BillingManager.instance().release(activity);
    }

    /**
     * Only stores the value in AppState.tag; launchPurchase does not read it and takes its own
     * payload argument.
     */
    public static void setPayload(String payload) {
        AppState.tag = payload;
    }

    public static boolean isBillingInitSuccess(){
        return BillingManager.instance().isBillingInitSuccess();
    }
    public static void loadSkus(String[] skus, String[] consumableSkus) {
        BillingManager.instance().loadSkus(skus, consumableSkus);
    }

    public static void refreshPurchases() {
        BillingManager.instance().refreshPurchases();
    }
    /**
     * Starts a purchase with empty strings for both user id and payload.
     */
    public static void launchBillingFlow(String sku) {
        launchPurchase(sku, "", "");
    }

    /**
     * Posting needs AppState.activity from init, otherwise this throws; the manager's boolean
     * result is dropped inside the Runnable.
     */
    public static void launchPurchase(final String sku, final String userId, final String payload) {
        AppState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.instance().launchPurchase(sku,userId,payload);
            }
        });
    }

    public static String getPrice(String sku){
        return BillingManager.instance().getPrice(sku);
    }

    public static String getOriginalPrice(String sku){
        return BillingManager.instance().getOriginalPrice(sku);
    }

    public static boolean isSubscription(String sku) {
        boolean ret=BillingManager.instance().isSubscription(sku);
        Log.v(TAG,sku+ ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+ret);
        return ret;
    }

    public static boolean JnVeQzK_calbero(String sub){
        return BillingManager.instance().JnVeQzK_calbero(sub);
    }

    public static long getPriceAmountMicros(String sku){
        return BillingManager.instance().getPriceAmountMicros(sku);
    }

    public static String getPriceCurrencyCode(String sku){
        return BillingManager.instance().getPriceCurrencyCode(sku);
    }
}
