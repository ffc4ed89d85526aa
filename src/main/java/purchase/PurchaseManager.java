/*
 * Connects the billing library, the socket connection to the server and the game side for in-app
 * purchases and subscriptions. Billing callbacks (onLog, onError, onFinish) become PurchaseRequest
 * or OrderRequest messages sent through WebSocketClient, or product lists handed to GameBridge.
 * EventBus events drive the rest. A CONNECTED state applies the billing config from ConfigStore,
 * loads SKUs, refreshes purchases and resends pending requests. A subscription update rebuilds the
 * pending and active lists for the game, and server messages are routed by type. Pending purchase
 * requests sit in a map that is written to a file on pause and merged back on resume, while
 * acknowledged tokens are kept in a separate persisted set.
 */
package purchase;

import tracker.EventTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cyreTor.Billing;
import cyreTor.ResultListener;

import bridge.GameBridge;

import com.appsflyer.GsonHolder;
import com.appsflyer.OrderData;
import com.appsflyer.DebugLog;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.ActiveSubscription;

import com.google.gson.reflect.TypeToken;

import connection.ConnectionManager;

import ObneVel.ObneVel_2;

import dalbeRio.ServerTimeSync;

import data.ConfigStore;
import data.SubscriptionStore;

import event.EventBus;
import event.EventKey;
import event.EventListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import KuDvdTK_calbero.ServerMessage;

import model.ConfigModels;
import model.SubscriptionModels.SubscriptionItem;

import ixmeFen.WebSocketClient;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.UserDataManager;

import request.AckRequest;
import request.OrderRequest;
import request.PurchaseRequest;

import storage.FileStore;

import util.FileHelper;
import util.LogUtil;

/**
 * 支付请求发送，cache维护
 */
public class PurchaseManager implements EventListener, ResultListener {
    /**
     * Set only by applyConfig, and read by onFinish, so product lists reach the game only after a
     * connection has supplied a billing config.
     */
    public ConfigModels.BillingConfig appConfig;

    /**
     * Holds purchase requests not yet answered by the server, keyed by a field of the order JSON.
     * Entries are removed by a 200 or -1 result in handleResult, drained and resent by
     * flushPending, and written out and cleared by savePending.
     */
    private Map<String, PurchaseRequest> pendingRequests = new HashMap<>();

    private static String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    /**
     * Holds subscription items seen as unexpired. refreshCachedItem adds them and cleanExpired
     * drops those whose expiry has passed; both remove and replace rely on SubscriptionItem
     * equality.
     */
    private final List<SubscriptionItem> cachedItems = new LinkedList<>();
    /**
     * Created on the first getInstance call, with no locking around the null check.
     */
    private static PurchaseManager instance;

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Does nothing; the real setup is done by registerListeners.
     */
    public void init() {
    }

    /**
     * 确认购买 token，已确认过的 token 记录在本地文件中，不重复发送
     * @param purchaseToken
     */
    public void consumeBillingIapPurchase(String purchaseToken) {
        // The set is reloaded from the file on every call, so it reflects the pruning done by
        // syncOrders.
        HashSet<String> consumedSet = loadConsumedSet();
        if(consumedSet.contains(purchaseToken)) {
            return;
        }
        AckRequest request = new AckRequest();
        ((AckRequest.Data)request.data).purchaseToken = purchaseToken;
        // The token is recorded only when sendRequest reports that the message went out, so a
        // failed send is tried again the next time the same token arrives.
        boolean btrue = WebSocketClient.getInstance().sendRequest(request);
        if(btrue) {
            consumedSet.add(purchaseToken);
            saveConsumedSet(consumedSet);
        }
    }

    /**
     * Returns the persisted token set. A missing file, a null parse result or any exception gives
     * an empty set, so callers never receive null.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String jsonStr = FileHelper.loadFile(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), true);
            HashSet<String> data = (HashSet<String>) GsonHolder.getGson().fromJson(jsonStr, new TypeToken<Set<String>>(){}.getType());
            if(data == null) {
                data = new HashSet<>();
            }
            return data;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Serialises the set with Gson and stores it. Returns false if anything throws, leaving the
     * previous file content in place.
     */
    private boolean saveConsumedSet(HashSet<String> set ) {
        boolean bResult = false;
        try {
            String ret = GsonHolder.getGson().toJson(set);
            FileStore.put(SdkContext.getContext(),ObneVel_2.DallaRia(new byte[]{}, ""), ret);
            bResult = true;
        }
        catch (Exception e) {
        }
        return bResult ;
    }

    /**
     * Billing.init makes this object the ResultListener, so onLog, onError and onFinish are called
     * here, and the three EventBus registrations feed onEvent.
     */
    public void registerListeners(Activity act) {
        Billing.init(act, this);
        EventBus.getInstance().register(this, EventKey.SERVER_MESSAGE);
        EventBus.getInstance().register(this, EventKey.CONNECTION_STATE);
        EventBus.getInstance().register(this, EventKey.SUBSCRIPTIONS_UPDATED);
    }

    private void refreshCachedItem(SubscriptionItem item){
        // expireTime is in seconds and server time in milliseconds, hence the factor; the long
        // literal keeps the product in long arithmetic. For example, expireTime 5000 becomes
        // 5,000,000 and is kept while server time is at most 5,000,000.
        if(item.expireTime * 1000L >= ServerTimeSync.getInstance().getServerTime()){//在有效期内, 才添加
            //先删除，再添加
            cachedItems.remove(item);
            cachedItems.add(item);
            DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + item.id);
        }
        else {
            DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + item.id);
        }

    }

    @Override
    public void onError(String orderInfo) {
        // Decides whether an order from the billing library must be reported to the server, or
        // only cached because a matching unexpired subscription is already known.
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        try {
            JSONObject orderJson = new JSONObject(orderInfo);
            // getString throws if the key is absent; the catch below then swallows it and nothing
            // is reported.
            String orderId = orderJson.getString(ObneVel_2.DallaRia(new byte[]{22, 69, 14, 2, 23, 81, 18, 126, 5}, ""));
            List<SubscriptionItem> items = null;
            if(SubscriptionStore.getInstance().subscriptionInfo != null &&
                    SubscriptionStore.getInstance().subscriptionInfo.items != null) {
                items = SubscriptionStore.getInstance().subscriptionInfo.items;
            }

            // With no subscription list to check against, the order cannot be matched locally, so
            // it is reported.
            if(items == null || items.size() == 0){//列表为空，说明没取到，直接上报
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                reportOrder(orderJson);
            }
            else {
                // Matches the order id against SubscriptionItem.id through findItemById.
                SubscriptionItem item = findItemById(orderId);
                if(item == null){
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    reportOrder(orderJson);
                }
                else {
                    // Unknown and expired orders both go to reportOrder; only an unexpired match
                    // stays local and goes into the cache.
                    if(item.expireTime * 1000L < ServerTimeSync.getInstance().getServerTime()){//已过期
                        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                        reportOrder(orderJson);
                    }
                    else {//未过期
                        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                        refreshCachedItem(item);
                    }
                }
            }

            // Logged for every order, whichever branch was taken.
            DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + (items == null || items.size() == 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onLog(String orderId, String purchaseData) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        sendPurchase(orderId, purchaseData);
    }

    @Override
    public void onProgress(int responseCode) {

    }

    @Override
    public void onFinish() {
        if(appConfig != null){
            if(appConfig.payProducts != null){
                List<ProductInfo> products = new LinkedList<>();
                for(ConfigModels.ProductConfig product : appConfig.payProducts){
                    // An empty price means the library holds no details for this SKU yet.
                    final String price = Billing.getPrice(product.sku);
                    if(TextUtils.isEmpty(price)) {
                        continue;
                    }
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.id = product.sku;
                    productInfo.nO4Znib_calbero = price;
                    // The micros amount is turned into a string through concatenation with "".
                    productInfo.WLqRl56_calbero = Billing.getPriceAmountMicros(product.sku) + "";
                    productInfo.type = ObneVel_2.DallaRia(new byte[]{}, "");
                    products.add(productInfo);
                }
                // Called even with an empty list, as long as payProducts is not null.
                GameBridge.getInstance().onPayProductsLoaded(products);
            }

            // Query products go through the same filtering but are delivered through a separate
            // callback.
            if(appConfig.queryProducts != null){
                List<ProductInfo> products = new LinkedList<>();
                for(ConfigModels.ProductConfig product : appConfig.queryProducts){
                    final String price = Billing.getPrice(product.sku);
                    if(TextUtils.isEmpty(price)) {
                        continue;
                    }
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.id = product.sku;
                    productInfo.nO4Znib_calbero = price;

                    productInfo.WLqRl56_calbero = Billing.getPriceAmountMicros(product.sku) + "";

                    productInfo.type = ObneVel_2.DallaRia(new byte[]{}, "");
                    products.add(productInfo);
                }
                GameBridge.getInstance().onQueryProductsLoaded(products);
            }
        }
    }

    @Override
    public void onEvent(EventKey event, Object data) {
        // The payload is cast according to the event key, so a payload of the wrong type throws
        // ClassCastException.
        switch (event) {
            case SERVER_MESSAGE:
                dispatchNotification((ServerMessage) data);
                break;
            case CONNECTION_STATE:
                onConnectionState((ConnectionManager.State) data);
                break;
            case SUBSCRIPTIONS_UPDATED:
                syncOrders();
                break;
            default:
                break;
        }
    }

    private void onConnectionState(ConnectionManager.State state) {
        switch (state) {
            // Only CONNECTED triggers work; every other state is ignored.
            case CONNECTED://应用配置、设置过滤、重发挂起的请求
                applyConfig();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every connect. It applies the config, loads SKUs, then refreshes purchases and
     * resends pending requests, in that order.
     */
    private void applyConfig() {
        ConfigModels.ConfigData datas = ConfigStore.getInstance().getConfigData();
        ConfigModels.BillingConfig billingConfig = null;
        // appConfig is replaced only when a complete config exists, so an earlier config survives
        // an incomplete one.
        if(datas != null && datas.settings != null && datas.settings.billingConfig != null) {
            billingConfig = datas.settings.billingConfig;
            appConfig = billingConfig;
        }
        //filter config
        if(billingConfig != null){

            // An array stays null when its product list is null, and loadSkus then receives null
            // for that side.
            String[] filterPaySK = null;
            String[] filterQuerySKU = null;

            if(billingConfig.queryProducts != null){
                filterQuerySKU = new String[billingConfig.queryProducts.size()];

                for(int i = 0; i < billingConfig.queryProducts.size(); i++) {
                    filterQuerySKU[i] = billingConfig.queryProducts.get(i).sku;
                }

            }

            if(billingConfig.payProducts != null){
                filterPaySK = new String[billingConfig.payProducts.size()];
                for(int i = 0; i < billingConfig.payProducts.size(); i++){
                    filterPaySK[i] = billingConfig.payProducts.get(i).sku;
                }
            }

            // The user id is set as the payload before the SKUs are loaded.
            Billing.setPayload(UserDataManager.getInstance().getUid());

            Billing.loadSkus(filterPaySK, filterQuerySKU);

        }

        //初始完成，获取商品详情
        Billing.refreshPurchases();
        // Resends requests that were queued while offline or restored by loadPending.
        flushPending();
    }

    /**
     * Fills an OrderRequest from four optional fields of the order, each defaulting to "". It is
     * not added to pendingRequests, so a failed send is not retried from here. One tracking event
     * is logged before sending and another only when the send succeeds.
     */
    private void reportOrder(JSONObject orderInfo) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
        OrderRequest request = new OrderRequest();
        ((OrderRequest.Data)request.data).orderId = orderInfo.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
        ((OrderRequest.Data)request.data).packageName = orderInfo.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
        ((OrderRequest.Data)request.data).productId = orderInfo.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
        ((OrderRequest.Data)request.data).purchaseToken = orderInfo.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
        boolean sendOut = WebSocketClient.getInstance().sendRequest(request);
        if(sendOut) {
            EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * orderId actually carries the order JSON: it is stored as orderInfo and parsed to obtain the
     * pending key.
     */
    private void sendPurchase(final String orderId, final String purchaseData) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
        PurchaseRequest request = new PurchaseRequest();
        ((PurchaseRequest.Data)request.data).orderInfo = orderId;
        ((PurchaseRequest.Data)request.data).purchaseData = purchaseData;
        ((PurchaseRequest.Data)request.data).packageName = SdkContext.getContext().getPackageName();
        try {
            JSONObject orderJson = new JSONObject(((PurchaseRequest.Data)request.data).orderInfo);
            String pendingKey = orderJson.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
            if(!TextUtils.isEmpty(pendingKey)) {
                // Queued before sending, so the request survives a failed send. A later purchase
                // with the same key replaces this entry.
                pendingRequests.put(pendingKey, request);
            }
        } catch (JSONException ignored) {
            // If the order JSON fails to parse or has no key, the request is still sent but is
            // never tracked or resent.
            ignored.printStackTrace();
        }


        // Whatever sendRequest returns, the entry stays pending until handleResult clears it.
        boolean sendOut = WebSocketClient.getInstance().sendRequest(request);
        if(sendOut) {
            EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
        }
    }



    /**
     * Linear scan that returns the first item whose id equals orderId. Returns null when the store
     * has no list, the list is empty or nothing matches.
     */
    SubscriptionItem findItemById(String orderId) {
        List<SubscriptionItem> items = null;
        if(SubscriptionStore.getInstance().subscriptionInfo != null &&
            SubscriptionStore.getInstance().subscriptionInfo.items != null) {
            items = SubscriptionStore.getInstance().subscriptionInfo.items;
        }
        if(items == null || items.size() == 0){
            return null;
        }
        for(SubscriptionItem o : items){
            if(TextUtils.equals(o.id, orderId)){
                return o;
            }
        }
        return null;
    }

    /**
     * Splits the server's subscription list into active items for the game and pending tokens the
     * game still has to handle, and prunes the acknowledged-token file along the way.
     */
    private void syncOrders() {
        List<SubscriptionItem> items = null;
        if(SubscriptionStore.getInstance().subscriptionInfo != null &&
                SubscriptionStore.getInstance().subscriptionInfo.items != null) {
            items = SubscriptionStore.getInstance().subscriptionInfo.items;
        }
        if(items != null) {


            if(LogUtil.isDebug()) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + GsonHolder.getGson().toJson(items));
            }

            List<ActiveSubscription> bPaySKUMap = new LinkedList<>();
            List<OrderData> bSubsSKUMap = new LinkedList<>();

            HashSet<String> consumedSet = loadConsumedSet();
            Set<String> newSet = new HashSet<>();

            for(SubscriptionItem skuInfo : items){
                // Items for which Billing.JnVeQzK_calbero returns true go to the active list with
                // expiry in milliseconds, and are also added to the cache if still valid.
                if(Billing.JnVeQzK_calbero(skuInfo.id)){//缓存中已有该商品的购买
                    //规整到pay sku
                    ActiveSubscription payItem = new ActiveSubscription();
                    payItem.id = skuInfo.id;
                    payItem.expireTime = skuInfo.expireTime * 1000L ;
                    bPaySKUMap.add(payItem);
                    refreshCachedItem(skuInfo);
                }
                else {//不在缓存中的，未确认过的 token 交给游戏处理
                    // The token is added to newSet before the acknowledged check, so acknowledged
                    // tokens the server still lists survive the pruning below.
                    newSet.add(skuInfo.purchaseToken);
                    if(consumedSet.contains(skuInfo.purchaseToken)){
                        continue;
                    }
                    //规整到 subscribe sku
                    OrderData item = new OrderData();
                    item.id = skuInfo.id;
                    // The purchase token travels in OrderData's orderId field.
                    item.orderId = skuInfo.purchaseToken;
                    bSubsSKUMap.add(item);
                }
            }
            // Drops acknowledged tokens that no longer appear among the non-cached items. Example:
            // acknowledged {A,B}, listed {B,C} gives {B}, and C goes to the game as pending.
            for(Iterator<String> iterator = consumedSet.iterator(); iterator.hasNext();) {
                String element = iterator.next();
                if (!newSet.contains(element)) {
                    iterator.remove(); // 移除元素
                }
            }
            saveConsumedSet(consumedSet);
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            // Both lists are delivered even when empty, pending orders first.
            GameBridge.getInstance().onPendingOrders(bSubsSKUMap);
            GameBridge.getInstance().onActiveSubscriptions(bPaySKUMap);

        }
    }

    // 按消息类型分发
    private void dispatchNotification(ServerMessage argv) {
        // Only the four listed types are handled and anything else is ignored. type must be
        // non-null, because equals is called on it with no catch.
        String jsonStr = argv.json;
        String type = argv.type;
        if (type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            checkKeyPresence(argv);
        }
        else if (type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleStatusCode(argv);
        }
        else if (type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            cleanExpired(jsonStr);
        }
        else if (type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleResult(argv);
        }
    }

    private void checkKeyPresence(ServerMessage argv) {
        try {
            JSONObject json = new JSONObject(argv.json);
            if(json.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                return;
            }
        } catch (JSONException jsonException) {

        }

    }

    /**
     * When a nested object holds a status code, code 0 logs a tracking event and other codes are
     * only logged. Otherwise an optional message string is logged. Every exception is swallowed.
     */
    private void handleStatusCode(ServerMessage argv) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(argv.json);
            if(jsonObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                JSONObject paramsObject = jsonObject.getJSONObject(ObneVel_2.DallaRia(new byte[]{}, ""));
                if(paramsObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                    final int statusCode = paramsObject.getInt(ObneVel_2.DallaRia(new byte[]{}, ""));
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + statusCode);
                    if(statusCode == 0){
                        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
                    }
                }
            }
            else if(jsonObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                final String displayMsg = jsonObject.getString(ObneVel_2.DallaRia(new byte[]{}, ""));
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + displayMsg);

            }
        }
        catch (Exception e) {
        }
    }


    /**
     * Codes 200 and -1 both remove the pending entry named in the status object; 200 also logs a
     * tracking event even when that name is empty. Any other code leaves the entry, so the next
     * flushPending resends it.
     */
    private void handleResult(ServerMessage argv) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(argv.json);
            if(jsonObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                final JSONObject statusObject = jsonObject.getJSONObject(ObneVel_2.DallaRia(new byte[]{}, ""));
                String orderKey = "";
                if(statusObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                    final int statusCode = statusObject.getInt(ObneVel_2.DallaRia(new byte[]{}, ""));
                    if(statusCode == 200) {
                        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
                        orderKey = statusObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                        if(!TextUtils.isEmpty(orderKey)) {
                            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + statusCode);
                            pendingRequests.remove(orderKey);
                        }
                    }
                    else if(statusCode == -1){
                        orderKey = statusObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                        if(!TextUtils.isEmpty(orderKey)) {
                            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + statusCode);
                            pendingRequests.remove(orderKey);
                        }
                    }
                    else {
                        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + statusCode);
                    }
                }
            }
            else if(jsonObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                final String displayMsg = jsonObject.getString(ObneVel_2.DallaRia(new byte[]{}, ""));
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + displayMsg);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Works on a copy because sendPurchase puts entries back into pendingRequests during the loop,
     * which would break iteration over the live map. Each request is removed and then resent, and
     * sendPurchase re-adds it under its parsed key, so it stays pending until the server answers.
     */
    private void flushPending(){
        if(pendingRequests == null || pendingRequests.isEmpty()){
            return ;
        }
        HashMap<String, PurchaseRequest> tmpPendings = new HashMap<>(pendingRequests);
        for(Iterator<Map.Entry<String, PurchaseRequest>> it = tmpPendings.entrySet().iterator(); it.hasNext();){
            Map.Entry<String, PurchaseRequest> item = it.next();
            pendingRequests.remove(item.getKey());
            PurchaseRequest request = item.getValue();
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") );
            sendPurchase(((PurchaseRequest.Data) request.data).orderInfo, ((PurchaseRequest.Data) request.data).purchaseData);
            // Removes the entry from the copy only.
            it.remove();

        }
    }

    //删除已过期的缓存项
    private void cleanExpired(String payload){
        try {
            JSONObject jsonObject = new JSONObject(payload);
            if(jsonObject.has(ObneVel_2.DallaRia(new byte[]{}, ""))){
                return ;
            }
        } catch (JSONException e) {
        }
        boolean bHasChange = false;
        for(Iterator<SubscriptionItem> it = cachedItems.iterator(); it.hasNext();){
            SubscriptionItem o = it.next();
            if(o.expireTime * 1000L < ServerTimeSync.getInstance().getServerTime()){
                it.remove();
                bHasChange = true;
            }
        }
        if(bHasChange){
            Billing.refreshPurchases();
        }
    }

    /**
     * Merges the saved map into memory, and saved entries overwrite in-memory ones with the same
     * key. An empty file or a failed read leaves the map unchanged.
     */
    private void loadPending() {
        try {
            //读取文件重构 pending request map
            String pendingStr = FileHelper.loadFile(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), true);
            if(!TextUtils.isEmpty(pendingStr)){
                HashMap<String, PurchaseRequest> bHashMap = (HashMap<String, PurchaseRequest>) GsonHolder.getGson().fromJson(pendingStr, new TypeToken<HashMap<String, PurchaseRequest>>(){}.getType());
                if(bHashMap != null && !bHashMap.isEmpty()){
                    pendingRequests.putAll(bHashMap);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Writes the map as JSON and then clears it, so between pause and resume there is nothing for
     * flushPending to resend. An empty map is still written, as {}.
     */
    private void savePending() {
        try {
            if(pendingRequests != null) {
                String jsonStr = GsonHolder.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(jsonStr)) {
                    FileStore.put(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), jsonStr);
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delegates to the billing library.
     */
    public boolean isBillingInitSuccess(){
        return Billing.isBillingInitSuccess();
    }

    /**
     * Restores the requests that onPause saved.
     */
    public void onResume(Activity activity) {
        loadPending();
    }

    /**
     * Persists and clears the pending requests; onResume merges them back.
     */
    public void onPause(Activity activity) {
        savePending();
    }
}
