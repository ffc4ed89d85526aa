/*
 * Coordinates in-app purchases and subscriptions between the Billing layer, the game bridge and
 * the server API. After a successful login event, queryProducts posts a product request, and
 * handleProductsResponse stores the lists in mResponse, loads their ids into Billing, refreshes
 * purchases and resends pending reports. Billing then calls back: onFinish pushes priced products
 * to GameBridge, onLog reports a purchase to the server and keeps it pending until a success
 * reply, and onError hands JSON to subscription handling. Server messages deliver order status and
 * subscription lists, and timer ticks purge expired subscriptions. Pending reports are saved on
 * pause and reloaded on resume, while consumed order ids persist in a separate stored set.
 */
package purchase;

import tracker.EventTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cyreTor.Billing;
import cyreTor.ResultListener;

import bridge.GameBridge;

import callback.ResponseCallback;

import com.appsflyer.CrashReporter;
import com.appsflyer.GsonHolder;
import com.appsflyer.OrderData;
import com.appsflyer.DebugLog;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.ActiveSubscription;

import com.google.gson.reflect.TypeToken;

import dalbeRio.ServerTimeSync;

import event.EventBus;
import event.EventKey;
import event.EventListener;

import http.ApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import login.LoginManager;

import KuDvdTK_calbero.ServerMessage;

import order.OrderStatus;
import order.SubscriptionList;

import org.json.JSONObject;


import request.ConsumeRequest;
import request.CreateOrderRequest;
import request.ProductListRequest;
import request.PurchaseReportRequest;
import request.SubscriptionReportRequest;

import response.ConsumeResponse;
import response.CreateOrderResponse;
import response.ProductListResponse;
import response.PurchaseReportResponse;
import response.SubscriptionReportResponse;

import ObneVel.ObneVel_2;

import seltera.NetConfigManager;

import storage.FileStore;

import util.FileHelper;
import util.LogUtil;

/**
 * Implements both the event-bus listener and the Billing result listener, so one instance receives
 * bus events and billing callbacks alike.
 */
public class BillingManager implements EventListener, ResultListener {
    private static BillingManager sInstance;
    private static String TAG = "";
    /**
     * Purchase reports awaiting a successful server reply, keyed by an id read from the purchase
     * JSON. Entries leave on a zero-code reply, on a status-3 order message, or while being
     * resent, and the whole map is written to storage and cleared on pause.
     */
    private final Map<String, PurchaseReportRequest.PurchaseData> mPendingPurchases;
    /**
     * Subscriptions whose expireTime was not yet past server time when cached; purgeExpired drops
     * entries as they expire, and cachePurchase adds to it while holding this list's lock.
     */
    private final List<SubscriptionList.Subscription> mValidPurchases;
    /**
     * Latest subscription from each server list keyed by productId; entries are overwritten by
     * later lists and are not removed anywhere in this class.
     */
    private final Map<String, SubscriptionList.Subscription> mPurchaseById;
    private final boolean mIsInit = false;
    /**
     * Product lists from the last successful product response; while null, getItemId returns -1
     * and onFinish does nothing.
     */
    private ProductListResponse.ProductLists mResponse;

    public BillingManager() {
        mPendingPurchases = new HashMap<>();
        mValidPurchases = new LinkedList<>();
        mPurchaseById = new HashMap<>();
    }

    static {
        TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Does nothing; the setup work happens in attach.
     */
    public void init() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BillingManager getInstance() {
        if (null == sInstance) {
            sInstance = new BillingManager();
        }
        return sInstance;
    }

    @Override
    public void onEvent(EventKey event, Object data) {
        switch (event) {
            case LOGIN_STATUS:
                // query products and sync with server
                handleStatus((LoginManager.LoginState) data);
                break;
            case SERVER_MESSAGE: {
                // handle server message
                ServerMessage message = (ServerMessage) data;
                // Exceptions from either message handler are printed and sent to CrashReporter
                // with their message, so they do not propagate out of onEvent.
                try {
                    String command = message.type;
                    if (command.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        handleOrderStatus(message.json);
                    } else if (command.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        handleProductList(message.json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReporter.reportError(ObneVel_2.DallaRia(new byte[]{}, "") + e.getMessage());
                }
                break;
            }
            case TIMER_TICK:
                // check purchase if expire
                purgeExpired();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing reaches this listener until this runs: it initializes Billing with this instance as
     * its result listener and subscribes to the four bus keys.
     */
    public void attach(Activity activity) {
        /// init Billing
        Billing.init(activity, this);
        EventBus.getInstance().register(this, EventKey.RESUME);
        EventBus.getInstance().register(this, EventKey.SERVER_MESSAGE);
        EventBus.getInstance().register(this, EventKey.LOGIN_STATUS);
        EventBus.getInstance().register(this, EventKey.TIMER_TICK);
    }

    /**
     * Reflects Billing's own initialization state only, not whether products have been loaded.
     */
    public boolean isBillingInitSuccess() {
        return Billing.isBillingInitSuccess();
    }

    public void onResume(Activity activity) {
        // Merges the reports that onPause wrote to storage back into the in-memory pending map.
        loadPending();
    }

    public void onPause(Activity activity) {
        // Moves the pending reports to storage and empties memory until the next onResume.
        savePending();
    }

    /**
     * @param productId product id
     */
    public void launchBillingFlow(final String productId) {
        // Purchasing takes two steps. The product's server item id is looked up in mResponse and
        // an order is created on the server, at a URL chosen by whether the product is a
        // subscription. Only a zero-code reply with non-null data then starts the Billing flow for
        // the same productId. If products have not loaded or the id is not listed, it logs and
        // returns without any request.
        final boolean isSub = Billing.isSubscription(productId);
        String url = ObneVel_2.DallaRia(new byte[]{}, "");
        if (isSub) {
            url = ObneVel_2.DallaRia(new byte[]{}, "");
        }
        long id = getItemId(productId, isSub);
        if (id < 0) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        CreateOrderRequest data = new CreateOrderRequest();
        data.itemId = id;
        ApiClient.getInstance().post(url, data, new ResponseCallback() {
            @Override
            public void onResponse(ServerMessage message) {
                // An empty reply body ends the flow without logging.
                if (!TextUtils.isEmpty(message.json)) {
                    String str = message.json;
                    CreateOrderResponse result = GsonHolder.getGson().fromJson(str,
                            CreateOrderResponse.class);
                    if (result.code != 0) {
                        Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), result.message);
                        return;
                    }
                    // A zero code with null data also ends without launching the purchase.
                    if (result.data == null) {
                        return;
                    }
                    Billing.launchBillingFlow(productId);
                }
            }
        });
    }

    /**
     * @param id id of the purchase to consume
     */
    public void consumeBillingIapPurchase(String id) {
        // Passes add=true, so an id already in the consumed history is skipped before any request.
        consumePurchase(id, true);
    }

    //--------------------------------------------------------------------------------------------------------------
    // internal method
    //--------------------------------------------------------------------------------------------------------------

    @Override
    public void onError(String json) {
        // JSON arriving through this callback is treated as subscription purchase data; any
        // exception from handling it is printed and swallowed.
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        /// handle SubscriptionJson
        try {
            handleSubscriptionJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLog(final String purchaseJson, final String signature) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        // Each call reports one purchase JSON and its signature, recording it as pending before
        // the request.
        sendPendingPurchase(purchaseJson, signature);
    }

    /**
     * handle product price callback
     */
    @Override
    public void onFinish() {
        // Runs once Billing has prices. For each list in mResponse, products without skuInfo or
        // with an empty or null Billing price are dropped, and the rest go to GameBridge with id,
        // price, currency code and a type string. For example, three in-app products of which one
        // has no Billing price send a list of two. A null list sends nothing for that kind.
        if (null == mResponse) {
            return;
        }
        // send iap products
        if (null != mResponse.inAppProducts) {
            final List<ProductInfo> products = new LinkedList<>();
            for (ProductListResponse.Product item : mResponse.inAppProducts) {
                String price = null;
                if (item.skuInfo != null) {
                    price = Billing.getPrice(item.skuInfo.productId);
                }
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                ProductInfo bean = new ProductInfo();
                bean.id = item.skuInfo.productId;
                bean.nO4Znib_calbero = price;
                bean.WLqRl56_calbero = Billing.getPriceCurrencyCode(item.skuInfo.productId);
                bean.type = ObneVel_2.DallaRia(new byte[]{}, "");
                products.add(bean);
            }
            GameBridge.getInstance().sendInAppProducts(products);
        }
        // send subs products
        if (null != mResponse.subscriptionProducts) {
            final List<ProductInfo> products = new LinkedList<>();
            for (ProductListResponse.Product item : mResponse.subscriptionProducts) {
                String price = null;
                if (item.skuInfo != null) {
                    price = Billing.getPrice(item.skuInfo.productId);
                }
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                ProductInfo bean = new ProductInfo();
                bean.id = item.skuInfo.productId;
                bean.nO4Znib_calbero = price;
                bean.WLqRl56_calbero = Billing.getPriceCurrencyCode(item.skuInfo.productId);
                bean.type = ObneVel_2.DallaRia(new byte[]{}, "");
                products.add(bean);
            }
            GameBridge.getInstance().sendSubscriptionProducts(products);
        }
    }

    /**
     * Linear search of the in-app or subscription list for a matching skuInfo.productId, returning
     * the server item id. It returns -1 when mResponse is null, the list is null or empty, or
     * nothing matches, and callers treat any negative result as not found.
     */
    private long getItemId(String productId, boolean isSub) {
        if (null == mResponse) {
            return -1;
        }
        List<ProductListResponse.Product> list = mResponse.inAppProducts;
        if (isSub) {
            list = mResponse.subscriptionProducts;
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProductListResponse.Product item = list.get(i);
                if (item.skuInfo != null && TextUtils.equals(item.skuInfo.productId, productId)) {
                    return item.id;
                }
            }
        }
        return -1;
    }

    /**
     * Marks an order id as consumed and tells the server. The id must parse as a non-negative
     * long: "42" passes, while "abc" leaves id at -1, so the call logs and returns without
     * touching the history. The id is saved into the history before the request is posted, so a
     * failed or rejected request still leaves it marked, and later calls with add=true skip it.
     */
    private void consumePurchase(String purchase, boolean add) {
        final HashSet<String> history = loadConsumedIds();
        if (add && history.contains(purchase)) {
            // repeated
            return;
        }
        long id = -1;
        try {
            id = Long.parseLong(purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id < 0) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        history.add(purchase);
        saveConsumedIds(history);

        ConsumeRequest data = new ConsumeRequest();
        data.id = id;
        ApiClient.getInstance().post(ObneVel_2.DallaRia(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(ServerMessage message) {
                if (!TextUtils.isEmpty(message.json)) {
                    String str = message.json;
                    ConsumeResponse result = GsonHolder.getGson().fromJson(str,
                            ConsumeResponse.class);
                    // A non-zero reply is only logged; the id stays in the consumed history either
                    // way.
                    if (result.code != 0) {
                        Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), result.message);
                    }
                }
            }
        });
    }

    /**
     * Reads the consumed-id set from storage, falling back to an empty set when the content parses
     * to null or any exception occurs, so callers always get a non-null set.
     */
    private HashSet<String> loadConsumedIds() {
        try {
            String str = FileHelper.loadFile(SdkContext.getContext(),
                    ObneVel_2.DallaRia(new byte[]{}, ""), true);
            HashSet<String> map = GsonHolder.getGson().fromJson(str, new TypeToken<Set<String>>() {
            }.getType());
            if (null == map) {
                return new HashSet<>();
            }
            return map;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Serializes the whole set and stores it under a fixed key; any failure is silently ignored.
     */
    private void saveConsumedIds(HashSet<String> data) {
        try {
            String str = GsonHolder.getGson().toJson(data);
            FileStore.put(SdkContext.getContext(),
                    ObneVel_2.DallaRia(new byte[]{}, ""), str);
        } catch (Exception e) {
        }
    }

    private void handleStatus(LoginManager.LoginState status) {
        // Other login states do nothing.
        if (status == LoginManager.LoginState.SUCCESS) {
            queryProducts();
        }
    }

    /**
     * Asks the server for products of two type strings; the reply reaches handleProductsResponse
     * only when its body is non-empty.
     */
    private void queryProducts() {
        ProductListRequest data = new ProductListRequest();

        List<String> list = new LinkedList<>();
        list.add(ObneVel_2.DallaRia(new byte[]{}, ""));
        list.add(ObneVel_2.DallaRia(new byte[]{}, ""));

        data.types = list;
        ApiClient.getInstance().post(ObneVel_2.DallaRia(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(ServerMessage message) {
                if (!TextUtils.isEmpty(message.json)) {
                    String str = message.json;
                    handleProductsResponse(str);
                }
            }
        });
    }

    /**
     * A non-zero code or null data leaves mResponse untouched. Otherwise mResponse is replaced,
     * and each list's product ids are copied into an array whose positions match the server list.
     * An entry with null skuInfo leaves a null at its index: two in-app products where the second
     * lacks skuInfo give {id, null}.
     */
    private void handleProductsResponse(String response) {
        ProductListResponse result = GsonHolder.getGson().fromJson(response,
                ProductListResponse.class);
        if (result.code != 0) {
            Log.e(TAG, result.message);
            return;
        }
        if (result.data == null) {
            return;
        }
        mResponse = result.data;

        List<ProductListResponse.Product> list = mResponse.inAppProducts;
        List<ProductListResponse.Product> subList = mResponse.subscriptionProducts;

        String[] skuList = null;
        String[] subsList = null;
        if (list != null && list.size() > 0) {
            skuList = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).skuInfo != null) {
                    skuList[i] = list.get(i).skuInfo.productId;
                }
            }
        }
        if (subList != null && subList.size() > 0) {
            subsList = new String[subList.size()];
            for (int i = 0; i < subList.size(); i++) {
                if (subList.get(i).skuInfo != null) {
                    subsList[i] = subList.get(i).skuInfo.productId;
                }
            }
        }

        // Billing gets the uid as its payload, and loadSkus runs only when at least one array
        // exists. The refresh and resendPending run regardless, so pending reports are retried on
        // every successful product response.
        if (skuList != null || subsList != null) {
            Billing.setPayload(NetConfigManager.getInstance().getUid() + "");
            Billing.loadSkus(skuList, subsList);
        }

        Billing.refreshPurchases();
        resendPending();
    }

    /**
     * A field read from the JSON is looked up in mPurchaseById. If a cached subscription is found
     * that has not expired by server time, it is cached again locally and no report is sent.
     * Otherwise, including on any parse failure, the JSON is reported to the server with tracking
     * events.
     */
    private void handleSubscriptionJson(final String json) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        LogUtil.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + json);

        try {
            JSONObject js = new JSONObject(json);
            String orderId = js.getString(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (mPurchaseById != null && !mPurchaseById.isEmpty()) {
                SubscriptionList.Subscription purchase = mPurchaseById.get(orderId);
                if (purchase != null) {
                    long now = ServerTimeSync.getInstance().getServerTime();
                    // An expireTime equal to the current server time still counts as valid,
                    // matching cachePurchase.
                    if (purchase.expireTime >= now) {
                        // if exits local cache, send to report directly now
                        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                        cachePurchase(purchase);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);

        SubscriptionReportRequest data = new SubscriptionReportRequest();
        data.subscription = new SubscriptionReportRequest.SubscriptionData();
        data.subscription.purchaseJson = json;
        // When post returns true, an extra event is logged at once, separate from the success
        // event the callback logs on a zero code.
        if (ApiClient.getInstance().post(ObneVel_2.DallaRia(new byte[]{}, ""), data, new ResponseCallback() {
            @Override
            public void onResponse(ServerMessage message) {
                if (!TextUtils.isEmpty(message.json)) {
                    String str = message.json;
                    SubscriptionReportResponse result = GsonHolder.getGson().fromJson(str,
                            SubscriptionReportResponse.class);
                    if (result.code != 0) {
                        Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), result.message);
                        return;
                    }
                    EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
                }
            }
        })) {
            EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Builds the report from the JSON, signature and app package name. If a non-empty id can be
     * read from the JSON, the report goes into mPendingPurchases before posting, so one that gets
     * no reply or a non-zero code stays pending for resendPending or savePending. JSON that fails
     * to parse is still posted but never tracked as pending.
     */
    private void sendPendingPurchase(final String purchaseJson, final String signature) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);

        try {
            PurchaseReportRequest.PurchaseData data = new PurchaseReportRequest.PurchaseData();
            data.purchaseJson = purchaseJson;
            data.signature = signature;
            data.packageName = SdkContext.getContext().getPackageName();

            String purchaseId = null;
            try {
                JSONObject js = new JSONObject(purchaseJson);
                purchaseId = js.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                js.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                if (!TextUtils.isEmpty(purchaseId)) {
                    mPendingPurchases.put(purchaseId, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            PurchaseReportRequest req = new PurchaseReportRequest();
            req.purchase = data;

            // Copies the possibly null id for the callback: a zero-code reply removes the pending
            // entry, while a non-zero code leaves it.
            final String keyId = purchaseId;
            if (ApiClient.getInstance().post(ObneVel_2.DallaRia(new byte[]{}, ""), req, new ResponseCallback() {
                @Override
                public void onResponse(ServerMessage message) {
                    if (!TextUtils.isEmpty(message.json)) {
                        String str = message.json;
                        PurchaseReportResponse result = GsonHolder.getGson().fromJson(str,
                                PurchaseReportResponse.class);
                        if (result.code != 0) {
                            Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), result.message);
                        } else {
                            EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
                            if (!TextUtils.isEmpty(keyId)) {
                                mPendingPurchases.remove(keyId);
                            }
                        }
                    }
                }
            })) {
                EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOrderStatus(final String json) {
        // Status 1 forwards one order to the game unless its id is already in the consumed
        // history, in which case it is logged and reported to CrashReporter instead. Status 3
        // removes the matching pending report. Any other status is only logged.
        OrderStatus status_bean = GsonHolder.getGson().fromJson(json,
                OrderStatus.class);
        if (status_bean.status == 1) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            final List<OrderData> list = new LinkedList<>();
            // skip ids that were already consumed
            HashSet<String> history = loadConsumedIds();
            if (history.contains("" + status_bean.id)) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + status_bean.id);
                CrashReporter.reportError(ObneVel_2.DallaRia(new byte[]{}, "") + status_bean.id);
                return;
            }

            OrderData msg = new OrderData();
            msg.id = status_bean.orderInfo.productId;
            // The numeric order id is sent as its decimal string, the same form the history check
            // above tests.
            msg.orderId = status_bean.id + "";
            list.add(msg);
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            GameBridge.getInstance().sendPurchases(list);
        } else if (status_bean.status == 3) {
            // remove from pending list
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            try {
                // Any parse failure is printed and leaves the pending map unchanged. A missing
                // field gives an empty string, which matches no entry stored by
                // sendPendingPurchase.
                String str = GsonHolder.getGson().toJson(status_bean.orderInfo.purchase.purchaseJson);
                JSONObject js = new JSONObject(str);
                String orderId = js.optString(ObneVel_2.DallaRia(new byte[]{}, ""));
                if (mPendingPurchases != null) {
                    mPendingPurchases.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + status_bean.status);
        }
    }

    private void handleProductList(final String json) {
        // A null result or null list returns before anything is sent. Each subscription goes to
        // the game as id and expiry, is indexed by productId (a later duplicate replaces the
        // earlier one), and is passed to cachePurchase, which keeps only unexpired ones.
        SubscriptionList result = GsonHolder.getGson().fromJson(json, SubscriptionList.class);
        if (null == result || result.subscriptions == null) {
            return;
        }
        List<ActiveSubscription> list = new LinkedList<>();
        for (SubscriptionList.Subscription item : result.subscriptions) {
            ActiveSubscription bean = new ActiveSubscription();
            bean.id = item.productId;
            bean.expireTime = item.expireTime;
            list.add(bean);

            mPurchaseById.put(item.productId, item);

            cachePurchase(item);
        }

        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        GameBridge.getInstance().sendSubscriptions(list);
    }

    private void cachePurchase(SubscriptionList.Subscription purchase) {
        // A null subscription is ignored. Expiry is compared with server time, and an equal time
        // counts as still valid.
        if (purchase != null) {
            synchronized (mValidPurchases) {
                if (purchase.expireTime >= ServerTimeSync.getInstance().getServerTime()) {
                    mValidPurchases.add(purchase);
                    DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + purchase.productId);
                } else {
                    DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + purchase.productId);
                }
            }
        }
    }

    /**
     * Drops subscriptions whose expireTime is strictly before server time, rereading the time for
     * each entry, and refreshes Billing purchases once if at least one was dropped. For example,
     * entries expiring at 100 and 300 with server time 200 leave only the second and trigger one
     * refresh. Exceptions are printed and end that tick.
     */
    private void purgeExpired() {
        try {
            if (mValidPurchases.size() <= 0) {
                return;
            }
            boolean add = false;
            Iterator<SubscriptionList.Subscription> iterator = mValidPurchases.iterator();
            while (iterator.hasNext()) {
                SubscriptionList.Subscription purchase = iterator.next();
                if (purchase.expireTime < ServerTimeSync.getInstance().getServerTime()) {
                    add = true;
                    iterator.remove();
                }
            }
            if (add) {
                Billing.refreshPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Iterates a copy because sendPendingPurchase puts each entry back into mPendingPurchases
     * during the loop, and iterating the live map would throw ConcurrentModificationException.
     * Each entry is removed and then re-added under its id if its JSON still parses, so the map
     * ends up holding the resent reports until their replies arrive.
     */
    private void resendPending() {
        if (null == mPendingPurchases || mPendingPurchases.isEmpty()) {
            return;
        }
        Map<String, PurchaseReportRequest.PurchaseData> pending = new HashMap<String, PurchaseReportRequest.PurchaseData>(mPendingPurchases);
        Iterator iterator = pending.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            mPendingPurchases.remove(entry.getKey());
            // do resend
            PurchaseReportRequest.PurchaseData value = (PurchaseReportRequest.PurchaseData) entry.getValue();
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            sendPendingPurchase(value.purchaseJson, value.signature);
            iterator.remove();
        }
    }

    /**
     * Merges stored reports with putAll, so a stored copy overwrites an in-memory entry with the
     * same id; a missing or unreadable file leaves the map as it was.
     */
    private void loadPending() {
        try {
            String str = FileHelper.loadFile(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(str)) {
                HashMap<String, PurchaseReportRequest.PurchaseData> map = GsonHolder.getGson().fromJson(
                        str, new TypeToken<HashMap<String, PurchaseReportRequest.PurchaseData>>() {
                        }.getType());
                if (null != map && !map.isEmpty()) {
                    mPendingPurchases.putAll(map);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the stored reports with the current map, even an empty one, since Gson writes
     * "{}" for it. The clear comes after the write, so a write that throws leaves the map intact.
     */
    private void savePending() {
        try {
            if (null != mPendingPurchases) {
                String str = GsonHolder.getGson().toJson(mPendingPurchases);
                if (!TextUtils.isEmpty(str)) {
                    FileStore.put(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), str);
                    // clear data
                    mPendingPurchases.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(int code) {
    }
}
