// Stand-in for Google Play Billing 4 (a billing service not rebuilt here). It answers unpaid: the
// connection comes up on the main looper; SKU details are those the run or a test put in with setSkuDetails
// (none until then); a purchase dialog opened by launchBillingFlow pays nothing by itself, and only a test's
// own completePurchase (or cancelPurchase) closes it and tells the listener. Purchases and history hold only
// what tests completed; acknowledge and consume answer OK for such a purchase's token, ITEM_NOT_OWNED otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<SkuDetails> skuDetails = new ArrayList<>();
    /** The purchases tests completed, by token; consumed ones stay here, for the history. */
    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private static final Set<String> consumedTokens = new HashSet<>();
    /** The client whose purchase dialog is open, if any. */
    private static BillingClient flowClient;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The products the store knows from now on (replaces those put in before). */
    public static void setSkuDetails(SkuDetails... details) {
        skuDetails.clear();
        Collections.addAll(skuDetails, details);
    }

    /**
     * The open purchase dialog ends with this purchase (purchased or pending, as its JSON says).
     * Not public: only a test's own call (by reflection) pays; no run can.
     */
    static void completePurchase(Purchase purchase) {
        BillingClient client = closeFlow();
        purchases.put(purchase.getPurchaseToken(), purchase);
        client.answer(BillingResponseCode.OK, Collections.singletonList(purchase));
    }

    /** The user closes the open purchase dialog. */
    public static void cancelPurchase() {
        closeFlow().answer(BillingResponseCode.USER_CANCELED, null);
    }

    private static BillingClient closeFlow() {
        if (flowClient == null) {
            throw new IllegalStateException("no purchase dialog is open");
        }
        BillingClient client = flowClient;
        flowClient = null;
        return client;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
        if (flowClient == this) {
            flowClient = null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        String sku = params.skuDetails.getSku();
        for (Purchase purchase : owned()) {
            if (purchase.getSkus().contains(sku)) {
                answer(BillingResponseCode.ITEM_ALREADY_OWNED, null);
                return result(BillingResponseCode.ITEM_ALREADY_OWNED);
            }
        }
        flowClient = this;
        android.util.Log.i("BillingClient", "purchase dialog open: " + sku + ", unpaid");
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            mainHandler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            if (params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final String token = params.getPurchaseToken();
        final int code = isOwned(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        if (code == BillingResponseCode.OK) {
            consumedTokens.add(token);
        }
        mainHandler.post(() -> consumeListener.onConsumeResponse(result(code), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final int code = isOwned(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(code)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned());
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : purchases.values()) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(result(code), code == BillingResponseCode.OK ? records : null));
    }

    private static boolean isOwned(String token) {
        return purchases.containsKey(token) && !consumedTokens.contains(token);
    }

    private static List<Purchase> owned() {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : purchases.values()) {
            if (!consumedTokens.contains(purchase.getPurchaseToken())) {
                list.add(purchase);
            }
        }
        return list;
    }

    private void answer(final int code, final List<Purchase> list) {
        mainHandler.post(() -> listener.onPurchasesUpdated(result(code), list));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
