/*
 * Wraps an RpE3iA9_calbero_2 client, tracks the two SKU-detail queries started by loadSkus, and
 * routes purchase events to AppState.listener. init creates the client with this manager as its
 * purchase listener. loadSkus records SKUs in two sets and sends queries, and the responses update
 * shared flags and call onFinish once both are done. onPurchased uses the two sets to choose
 * between onError and onLog. Most lookups dereference the client without a null check, so they
 * need init first and must not follow release.
 */
package cyreTor;

import tracker.EventTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Singleton that queries SKU details and dispatches purchase results to the callback handler.
 */
class BillingManager implements RpE3iA9_calbero_2.PurchaseListener {
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private RpE3iA9_calbero_2 billing;
    /**
     * The done flags start true, so a type that is never queried counts as finished. querySkus
     * sets one to false when it sends a request, and only an OK response, or one with a null
     * result, sets it back. The ok flags start false and are never reset.
     */
    private boolean firstQueryDone=true;
    private boolean secondQueryDone=true;
    private boolean firstQueryOk=false;
    private boolean secondQueryOk=false;
    /**
     * SKUs accumulate across loadSkus calls; duplicates collapse and nothing is removed.
     */
    private Set<String> skuSet = new ArraySet<String>();
    private Set<String> consumableSkuSet = new ArraySet<String>();

    private BillingManager() {

    }

    /**
     * Success needs a ready client and either both queries done or both ok. Example: before
     * loadSkus both done flags are true, so a ready client alone gives true. While one query is
     * outstanding, its done and ok flags are both false, so the result is false.
     */
    public boolean isBillingInitSuccess(){
        boolean connected=billing!=null && billing.isReady();
        boolean queriesDone=firstQueryDone &&secondQueryDone;
        boolean queriesOk=firstQueryOk &&secondQueryOk;
        boolean succ=billing!=null && connected && (queriesDone||queriesOk);
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+succ
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+connected
                +ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+firstQueryDone
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+secondQueryDone
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+firstQueryOk
                +ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+secondQueryOk);
        return succ;
    }

    public String getPrice(String sku){
        return billing.getPrice(sku);
    }

    public String getOriginalPrice(String sku){
        return billing.getOriginalPrice(sku);
    }

    public long getPriceAmountMicros(String sku){
        return billing.getPriceAmountMicros(sku);
    }

    public String getPriceCurrencyCode(String sku){
        return billing.getPriceCurrencyCode(sku);
    }

    public boolean JnVeQzK_calbero(String sub){
        boolean ret=billing.JnVeQzK_calbero(sub);
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+ret);
        return ret;
    }

    /**
     * Holder is initialized on first access, so the instance is created lazily and class
     * initialization makes this thread-safe.
     */
    public static BillingManager instance() {

        return BillingManager.Holder.INSTANCE;
    }

    public boolean isSubscription(String sku) {
        return billing != null && billing.isSubscription(sku);
    }

    /**
     * Throws if init was never called or release has already run.
     */
    public boolean launchPurchase(String sku, String userId, String payload) {
        boolean ret=billing.launchPurchaseFlow(sku, userId, payload);
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+ret);
        return ret;
    }

    /**
     * A null or empty array skips both the set update and the query for that type, leaving its
     * done flag true.
     */
    public void loadSkus(String[] skus, String[] consumableSkus) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if(skus!=null && skus.length>0){
            skuSet.addAll(Arrays.asList(skus));
            querySkus(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), skus);
        }

        if(consumableSkus!=null &&  consumableSkus.length>0){
            consumableSkuSet.addAll(Arrays.asList(consumableSkus));
            querySkus(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), consumableSkus);
        }
    }

    private void querySkus(String type, String[] skus) {
        // Sends nothing unless a client exists and its code is above UNKNOWN_RESPONSE; the flags
        // then stay as they were and onFinish is not reached from here.
        if(billing!=null && billing.getBillingResponseCode()>RpE3iA9_calbero_2.UNKNOWN_RESPONSE) {
            final List<String> skuList = new ArrayList<>(Arrays.asList(skus));
            // The type string decides which pair of flags tracks this request.
            if (TextUtils.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), type)) {
                firstQueryDone = false;
            } else {
                secondQueryDone = false;
            }
            billing.querySkuDetails(type, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // A null result takes the OK branch. A non-OK code only logs, so this type's
                    // done flag stays false and the completion check below cannot pass.
                    if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + billingResult.getResponseCode() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + billingResult.getDebugMessage());
                    } else {
                        Log.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type);
                        if (skuDetailsList != null) {
                            Log.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + skuDetailsList.size());
                        }
                        if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                            firstQueryDone = true;
                            firstQueryOk = true;
                        } else {
                            secondQueryDone = true;
                            secondQueryOk = true;
                        }
                    }
                    // Whichever response completes the pair triggers onFinish. If only one type
                    // was loaded, the other flag is already true, so that single response fires
                    // it. Any later OK response that finds both flags true calls it again.
                    if (firstQueryDone && secondQueryDone) {
                        AppState.listener.onFinish();
                    }
                }
            });
        }
    }


    @Override
    public void onReady() {

    }

    @Override
    public void onConsumed(String purchaseToken, int responseCode) {
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchaseToken + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + responseCode);
    }

    @Override
    public void onPurchased(Purchase info) {
        // Only the first SKU is examined; an empty list or an empty first SKU is logged and the
        // purchase is dropped.
        ArrayList<String> skuList = info.getSkus();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+skuList);
        if(skuList.isEmpty()){
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        String sku=skuList.get(0);
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+info.toString());

        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        // A subscription whose SKU is also registered as consumable goes to onError, with its
        // original JSON plus one added field holding the package name. If parsing throws, an empty
        // string is passed instead.
        if(billing.isSubscription(info) && consumableSkuSet.contains(sku)){
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
            String orderId="";
            try {
                JSONObject jsonObject=new JSONObject(info.getOriginalJson());
                jsonObject.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), AppState.activity.getPackageName());
                orderId=jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppState.listener.onError(orderId);
        }else {
            // Otherwise only SKUs in the non-consumable set reach onLog with the raw JSON and
            // signature. Other SKUs are ignored, including consumables that are not subscriptions.
            if(skuSet.contains(sku)){
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
                AppState.listener.onLog(info.getOriginalJson(), info.getSignature());
            }
        }
    }

    @Override
    public void onResponseCode(int responseCode) {
        // The client's response code goes to the listener's onProgress unchanged.
        AppState.listener.onProgress(responseCode);
    }

    public void refreshPurchases(){
        // Runs only when the client reports code 0, then issues two purchase-history queries with
        // separate argument strings.
        if(billing!=null && billing.getBillingResponseCode() ==0) {
            billing. queryPurchaseHistory(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            billing. queryPurchaseHistory(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    public void init(Activity activity) {
        // Each call creates a new client that reports to this manager; a previous client is
        // overwritten, not destroyed.
        billing = new RpE3iA9_calbero_2(activity, this);
    }

    public void release(Activity activity) {
        if (billing != null) {
            // Clearing the field makes a second release a no-op and makes isSubscription and
            // isBillingInitSuccess return false.
            billing.destroy();
            billing = null;
        }
    }

    public void onResume(Activity activity) {

    }

    private static final class Holder {
        static final BillingManager INSTANCE = new BillingManager();
    }
}
