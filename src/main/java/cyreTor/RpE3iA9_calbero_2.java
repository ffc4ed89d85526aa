/*
 * Wraps a Google Play BillingClient for one Activity. It connects when constructed, caches the
 * SkuDetails fetched by querySkuDetails, starts purchase flows from that cache, and finishes each
 * completed purchase by acknowledging subscriptions or consuming other items. Purchases arrive
 * either from Play's onPurchasesUpdated callback or from queryPurchases and queryPurchaseHistory,
 * which pass their results through handlePurchasesResult back into onPurchasesUpdated. Calls that
 * need the service go through executeWhenReady, which reconnects while the connected flag is
 * false. Outcomes reach the caller through PurchaseListener, and finished purchases are reported
 * with their price by trackPurchase.
 */
package cyreTor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RpE3iA9_calbero_2 implements PurchasesUpdatedListener {
	  private static String TAG;
	  private static final String SKU_PREFIX;
	  public static final int UNKNOWN_RESPONSE = -1;
	  /**
	   * Set true only when billing setup returns OK and set false on service disconnect;
	   * executeWhenReady uses it to decide whether to reconnect first.
	   */
	  private boolean connected;
	  /**
	   * Set to null by destroy; the other methods dereference it without a null check, so none
	   * should be called after destroy.
	   */
	  private BillingClient billingClient;
	  /**
	   * Cache keyed by sku and filled only by querySkuDetails. Every read and write holds this
	   * map's monitor, because the SkuDetails callback writes it while the caller's thread reads
	   * it.
	   */
	  private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
	  /**
	   * Purchases whose acknowledge or consume has completed here. It is emptied at the start of
	   * every successful handlePurchasesResult, so it reflects the latest query.
	   */
	  private final Set<Purchase> acknowledgedPurchases = new HashSet<>();
	  /**
	   * Holds the code from the latest billing setup attempt, whether it succeeded or not; isReady
	   * compares it to OK.
	   */
	  private int billingResponseCode = UNKNOWN_RESPONSE;
	  /**
	   * Skus requested through querySkuDetails, split by type. isSubscription falls back on
	   * subsSkus when a sku has no cached details.
	   */
	  private Set<String> inAppSkus = new ArraySet<>();
	  private Set<String> subsSkus = new ArraySet<>();
	  private final Activity mActivity;
	  private final PurchaseListener listener;
	  /**
	   * Created lazily on the first consume call. Tokens are added but never removed in this
	   * class, so each token is consumed at most once per instance.
	   */
	  private Set<String> consumingTokens;

	  /**
	   * Builds the client with pending purchases enabled and this object as the purchase listener,
	   * then connects straight away. onReady fires only if that first setup returns OK.
	   */
	  public RpE3iA9_calbero_2(Activity activity, PurchaseListener listener) {
	    DebugLog.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    this.mActivity = activity;
	    this.listener = listener;
	    this.billingClient = BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(this).build();
	    DebugLog.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    this.connect(new Runnable() {
	      public void run() {
	        if(RpE3iA9_calbero_2.this.listener != null) {
	          RpE3iA9_calbero_2.this.listener.onReady();
	        }

	        Log.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	      }
	    });
	  }

	  /**
	   * This reflects the last setup result, not the live connection. After a disconnect it stays
	   * OK until a new setup attempt reports a different code.
	   */
	  boolean isReady() {
	    return this.billingResponseCode == BillingClient.BillingResponseCode.OK;
	  }

	  /**
	   * Returns the formatted price from the cached details, or an empty string when
	   * querySkuDetails has not yet stored this sku.
	   */
	  public String getPrice(String sku) {
	    synchronized(this.skuDetailsMap) {
	      if(this.skuDetailsMap.containsKey(sku)) {
	        SkuDetails skuDetails = this.skuDetailsMap.get(sku);
	        if(skuDetails != null) {
	          return skuDetails.getPrice();
	        }
	      }

	      return "";
	    }
	  }

	  public String getOriginalPrice(String sku) {
	    synchronized(this.skuDetailsMap) {
	      if(this.skuDetailsMap.containsKey(sku)) {
	        SkuDetails skuDetails = this.skuDetailsMap.get(sku);
	        if(skuDetails != null) {
	          return skuDetails.getOriginalPrice();
	        }
	      }

	      return "";
	    }
	  }

	  /**
	   * Returns null for any sku that no successful querySkuDetails response has cached.
	   */
	  public SkuDetails getSkuDetails(String sku) {
	    synchronized(this.skuDetailsMap) {
	      return this.skuDetailsMap.containsKey(sku)?this.skuDetailsMap.get(sku):null;
	    }
	  }

	  /**
	   * Returns 0 when the sku is not cached. Callers cannot tell this apart from a real zero
	   * price without checking getSkuDetails first.
	   */
	  public long getPriceAmountMicros(String sku) {
	    synchronized(this.skuDetailsMap) {
	      if(this.skuDetailsMap.containsKey(sku)) {
	        SkuDetails skuDetails = this.skuDetailsMap.get(sku);
	        if(skuDetails != null) {
	          return skuDetails.getPriceAmountMicros();
	        }
	      }

	      return 0L;
	    }
	  }

	  public String getPriceCurrencyCode(String sku) {
	    synchronized(this.skuDetailsMap) {
	      if(this.skuDetailsMap.containsKey(sku)) {
	        SkuDetails skuDetails = this.skuDetailsMap.get(sku);
	        if(skuDetails != null) {
	          return skuDetails.getPriceCurrencyCode();
	        }
	      }

	      return "";
	    }
	  }

	  /**
	   * Called by the BillingClient after a purchase flow, and also by handlePurchasesResult with
	   * a synthesized OK result. listener.onResponseCode therefore fires for query results too,
	   * not only for user purchases. Code 0 is OK and 1 is USER_CANCELED.
	   */
	  @Override
	  public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
	    int responseCode = billingResult.getResponseCode();
	    // listener is used here without the null check that the constructor's onReady path
	    // applies.
	    this.listener.onResponseCode(responseCode);
	    if(responseCode == 0 && purchases != null) {
	      for(Purchase purchase : purchases) {
	        // Each purchase is finished on its own, so a list that mixes subscriptions and
	        // one-time items takes both the acknowledge and the consume paths.
	        this.handlePurchase(purchase);
	      }
	    } else if(responseCode == 1) {
	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	      // Duration 0 is Toast.LENGTH_SHORT.
	      Toast.makeText(this.mActivity,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0).show();
	    } else {
	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
	    }

	  }

	  public boolean launchPurchaseFlow(String sku) {
	    return this.launchPurchaseFlow(sku, "", "");
	  }

	  /**
	   * Fails fast with false when the sku is not in the cache. querySkuDetails must have returned
	   * this sku before a purchase can start.
	   */
	  public boolean launchPurchaseFlow(String sku, String userId, String customUserId) {
	    synchronized(this.skuDetailsMap) {
	      return !this.skuDetailsMap.containsKey(sku)?false:this.launchBillingFlow(this.skuDetailsMap.get(sku), userId, customUserId);
	    }
	  }

	  public boolean launchBillingFlow(SkuDetails skuDetails) {
	    return this.launchBillingFlow(skuDetails, "", "");
	  }

	  /**
	   * Returns whether the purchase screen was launched, not whether anything was bought. The
	   * purchase itself is reported later through onPurchasesUpdated.
	   */
	  public boolean launchBillingFlow(SkuDetails skuDetails, String userId, String customUserId) {
	    if(!this.isReady()) {
	      return false;
	    } else {
	      Log.v(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + userId +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + customUserId);
	      BillingFlowParams flowParams = null;
	      // Account and profile ids are attached only when both are non-empty. If just one is
	      // given, neither is sent.
	      if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(customUserId)) {
	        flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(userId).setObfuscatedProfileId(customUserId).build();
	      } else {
	        flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
	      }

	      BillingResult billingResult = this.billingClient.launchBillingFlow(this.mActivity, flowParams);
	      return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK?true:false;
	    }
	  }

	  public Context getContext() {
	    return this.mActivity;
	  }

	  /**
	   * The client is ended and cleared only when it reports ready. A client that is not ready is
	   * left in place and keeps its reference.
	   */
	  public void destroy() {
	    DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    if(this.billingClient != null && this.billingClient.isReady()) {
	      this.billingClient.endConnection();
	      this.billingClient = null;
	    }

	  }

	  /**
	   * Records the requested skus as in-app or subscription before any network call. A skuType
	   * equal to the decoded constant counts as in-app, and any other value counts as
	   * subscription. This lets isSubscription classify them even if the details query fails.
	   */
	  public void querySkuDetails(final String skuType, final List<String> skus, final SkuDetailsResponseListener listenerForSkus) {
	    if(TextUtils.equals( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), skuType)) {
	      this.inAppSkus.addAll(skus);
	    } else {
	      this.subsSkus.addAll(skus);
	    }

	    this.executeWhenReady(new Runnable() {
	      public void run() {
	        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
	        paramsBuilder.setSkusList(skus).setType(skuType);
	        RpE3iA9_calbero_2.this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
	          public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
	            // Only an OK response with a non-null list updates the cache. listenerForSkus is
	            // still called on failure, with the raw result and possibly a null list.
	            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
	              synchronized(RpE3iA9_calbero_2.this.skuDetailsMap) {
	                for(SkuDetails skuDetail : skuDetailsList) {
	                  DebugLog.d( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + skuDetail);
	                  // Keyed by the sku the response reports, so a later response for the same
	                  // sku replaces the earlier details.
	                  RpE3iA9_calbero_2.this.skuDetailsMap.put(skuDetail.getSku(), skuDetail);
	                }
	              }
	            }

	            listenerForSkus.onSkuDetailsResponse(billingResult, skuDetailsList);
	          }
	        });
	      }
	    });
	  }

	  public void consume(final String purchaseToken, String skuType) {
	    // Skip tokens whose consumption has already been requested
	    if(this.consumingTokens == null) {
	      this.consumingTokens = new HashSet<>();
	    } else if(this.consumingTokens.contains(purchaseToken)) {
	      DebugLog.v(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	      return;
	    }

	    // The token is recorded before the async call, so a second consume of the same token is
	    // skipped even if the first has not answered yet or has failed.
	    this.consumingTokens.add(purchaseToken);

	    this.executeWhenReady(new Runnable() {
	      public void run() {
	        ConsumeParams.Builder paramsBuilder = ConsumeParams.newBuilder();
	        paramsBuilder.setPurchaseToken(purchaseToken);
	        RpE3iA9_calbero_2.this.billingClient.consumeAsync(paramsBuilder.build(), new ConsumeResponseListener() {
	          public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
	            // The callback reports every response code, including failures, and passes the
	            // token that the billing library returns.
	            listener.onConsumed(purchaseToken, billingResult.getResponseCode());
	          }
	        });
	      }
	    });
	  }

	  public int getBillingResponseCode() {
	    return this.billingResponseCode;
	  }

	  /**
	   * Runs only for purchases in state 1, which is Purchase.PurchaseState.PURCHASED. Pending and
	   * unspecified purchases are logged and left untouched, so onPurchased never fires for them
	   * here.
	   */
	  private void handlePurchase(final Purchase purchase) {
	    ralraTec.Message eventData = new ralraTec.Message();
	    // eventData is filled here but not passed to anything later in this method.
	    eventData.payload = cyreTor.AppState.tag;
	    if(purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
	      eventData.label = purchase.getSkus().get(0);
	    }

	    DebugLog.d(TAG, String.format( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new Object[]{Boolean.valueOf(purchase.isAcknowledged()), Integer.valueOf(purchase.getPurchaseState()), purchase.getOriginalJson()}));
	    if(purchase.getPurchaseState() == 1) {
	      // The type decides the finishing call. Subscriptions are acknowledged and kept, while
	      // any other purchase is consumed so that it can be bought again.
	      if(this.isSubscription(purchase)) {
	        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
	        AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
	          public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
	            // Proceeds when the acknowledge call succeeded or the purchase was already
	            // acknowledged. Re-acknowledging an owned subscription still reports it as
	            // purchased.
	            if(billingResult.getResponseCode() != 0 && !purchase.isAcknowledged()) {
	              return;
	            }

	            RpE3iA9_calbero_2.this.acknowledgedPurchases.add(purchase);
	            RpE3iA9_calbero_2.this.listener.onPurchased(purchase);
	            DebugLog.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchase.getOriginalJson());
	            // Tracking is skipped when there is no order id.
	            if(purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
	              RpE3iA9_calbero_2.this.trackPurchase(purchase,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	            }

	          }
	        };
	        this.billingClient.acknowledgePurchase(params, acknowledgeListener);
	      } else {
	        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
	        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
	          public void onConsumeResponse(BillingResult billingResult, String s) {
	            // A failed consume is dropped silently; the purchase is neither recorded nor
	            // reported, so it will reappear on the next queryPurchases.
	            if(billingResult.getResponseCode() == 0) {
	              RpE3iA9_calbero_2.this.acknowledgedPurchases.add(purchase);
	              RpE3iA9_calbero_2.this.listener.onPurchased(purchase);
	              DebugLog.v( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchase.getOriginalJson());
	              RpE3iA9_calbero_2.this.trackPurchase(purchase,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	            }

	          }
	        };
	        this.billingClient.consumeAsync(params, consumeListener);
	      }

	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchase +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
	    }

	  }

	  /**
	   * Only the purchase's first sku is checked. Cached details decide by their type; otherwise
	   * the sku counts as a subscription if it was queried as one or starts with the decoded
	   * prefix.
	   */
	  public boolean isSubscription(Purchase purchase) {
	    synchronized(this.skuDetailsMap) {
	      ArrayList<String> skus = purchase.getSkus();
	      if(skus.isEmpty()) {
	        return false;
	      } else {
	        String sku = skus.get(0);
	        // When the map has the key, its value is dereferenced without a null check;
	        // querySkuDetails only ever stores non-null details.
	        return this.skuDetailsMap.containsKey(sku)?TextUtils.equals(this.skuDetailsMap.get(sku).getType(),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")):this.subsSkus.contains(sku) || sku.startsWith( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	      }
	    }
	  }

	  public boolean isSubscription(String sku) {
	    synchronized(this.skuDetailsMap) {
	      return this.skuDetailsMap.containsKey(sku)?TextUtils.equals(this.skuDetailsMap.get(sku).getType(),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")):this.subsSkus.contains(sku) || sku.startsWith( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    }
	  }

	  // Whether a purchase of this sku has been acknowledged or consumed here (the acknowledgedPurchases kept above)
	  public boolean JnVeQzK_calbero(String sku) {
	    // Unlike isSubscription, this matches the sku anywhere in a purchase's sku list, not only
	    // the first entry. It reads the set without a lock.
	    for(Purchase purchase : this.acknowledgedPurchases) {
	      if(purchase.getSkus().contains(sku)) {
	        return true;
	      }
	    }

	    return false;
	  }

	  /**
	   * On success, clears acknowledgedPurchases and replays the list through onPurchasesUpdated
	   * with a synthetic OK result, so the purchases take the normal acknowledge or consume path.
	   * Already consumed items will not appear again, because Play no longer returns them.
	   */
	  private void handlePurchasesResult(Purchase.PurchasesResult purchasesResult) {
	    if(this.billingClient != null && purchasesResult.getResponseCode() == 0) {
	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	      this.acknowledgedPurchases.clear();
	      BillingResult result = BillingResult.newBuilder().setResponseCode(0).build();
	      this.onPurchasesUpdated(result, purchasesResult.getPurchasesList());
	    } else {
	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchasesResult.getResponseCode() +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    }

	  }

	  /**
	   * Synchronous check against the connected client; it throws if called after destroy has
	   * cleared billingClient.
	   */
	  public boolean isSubscriptionsSupported() {
	    BillingResult billingResult = this.billingClient.isFeatureSupported( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	    if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
	      DebugLog.d(TAG,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + billingResult.getResponseCode());
	    }

	    return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
	  }

	  /**
	   * Queries both purchase types on the connected client and merges them before handling. The
	   * elapsed times logged are measured from the start of the first query.
	   */
	  public void queryPurchases() {
	    this.executeWhenReady(new Runnable() {
	      public void run() {
	        long t = System.currentTimeMillis();
	        Purchase.PurchasesResult purchasesResult = RpE3iA9_calbero_2.this.billingClient.queryPurchases( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	        DebugLog.v( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + (System.currentTimeMillis() - t) +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	        if(RpE3iA9_calbero_2.this.isSubscriptionsSupported()) {
	          Purchase.PurchasesResult result = RpE3iA9_calbero_2.this.billingClient.queryPurchases( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	          DebugLog.v( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + (System.currentTimeMillis() - t) +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	          DebugLog.v( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + result.getResponseCode() +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + result.getPurchasesList().size());
	          if(result.getResponseCode() == 0) {
	            // Subscription purchases are appended to the first result's list. Only the first
	            // result's response code is checked afterwards, so if the first query failed, the
	            // merged subscriptions are discarded too.
	            purchasesResult.getPurchasesList().addAll(result.getPurchasesList());
	          } else {
	            DebugLog.e( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	          }
	        } else if(purchasesResult.getResponseCode() == 0) {
	          DebugLog.v( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	        } else {
	          DebugLog.d( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchasesResult.getResponseCode());
	        }

	        RpE3iA9_calbero_2.this.handlePurchasesResult(purchasesResult);
	      }
	    });
	  }

	  /**
	   * Play's history records carry only JSON and a signature. Each record is rebuilt as a
	   * Purchase so that handlePurchasesResult can treat history like current purchases.
	   */
	  public void queryPurchaseHistory( final String skuType) {
	    this.executeWhenReady(new Runnable() {
	      public void run() {
	        // The subscription type is skipped silently on devices without subscription support;
	        // no callback fires in that case.
	        if(skuType.equals( ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")) && !RpE3iA9_calbero_2.this.isSubscriptionsSupported()) {
	          return;
	        }

	        RpE3iA9_calbero_2.this.billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
	          public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
	            // Exceptions thrown while building Purchase objects or handling them are printed
	            // and swallowed, so one bad record stops the rest of this batch without crashing.
	            try {
	              if(billingResult.getResponseCode() == 0) {
	                List<Purchase> purchaseList = new ArrayList<>();
	                for(PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
	                  purchaseList.add(new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature()));
	                }

	                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchaseList);
	                DebugLog.d( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + billingResult +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + purchasesResult.getPurchasesList());
	                RpE3iA9_calbero_2.this.handlePurchasesResult(purchasesResult);
	              } else {
	                Log.d( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), String.format( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new Object[]{Integer.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage()}));
	              }
	            } catch (Exception e) {
	              e.printStackTrace();
	            }

	          }
	        });
	      }
	    });
	  }

	  /**
	   * Each call starts a new connection attempt. connectedRunnable runs only after an OK setup;
	   * on any other code it is dropped without being retried.
	   */
	  public void connect(final Runnable connectedRunnable) {
	    this.billingClient.startConnection(new BillingClientStateListener() {
	      public void onBillingSetupFinished(BillingResult billingResult) {
	        int responseCode = billingResult.getResponseCode();
	        Log.d( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + responseCode);
	        if(responseCode == BillingClient.BillingResponseCode.OK) {
	          RpE3iA9_calbero_2.this.connected = true;
	          if(connectedRunnable != null) {
	            connectedRunnable.run();
	          }
	        }

	        // Stored after the runnable, so during connectedRunnable getBillingResponseCode and
	        // isReady still return the value from the previous attempt.
	        RpE3iA9_calbero_2.this.billingResponseCode = responseCode;
	      }

	      public void onBillingServiceDisconnected() {
	        RpE3iA9_calbero_2.this.connected = false;
	      }
	    });
	  }

	  /**
	   * While disconnected, the runnable waits for a fresh connection and is lost if that setup
	   * fails. Two calls made while disconnected start two separate connection attempts.
	   */
	  private void executeWhenReady(Runnable runnable) {
	    if(this.connected) {
	      runnable.run();
	    } else {
	      this.connect(runnable);
	    }

	  }

	  /**
	   * Reports one purchase to two tracking calls. Nothing is reported when the purchase has no
	   * skus or its first sku has no cached details.
	   */
	  private void trackPurchase(Purchase purchase, String skuType) {
	    if(purchase == null) {
	      return;
	    }
	    ArrayList<String> skus = purchase.getSkus();
	    if(skus.isEmpty()) {
	      return;
	    }
	    String sku = skus.get(0);
	    SkuDetails skuDetails = this.getSkuDetails(sku);
	    if(skuDetails == null) {
	      return;
	    }
	    
	    String action =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	    // The action name depends on skuType. handlePurchase passes the same decoded constant in
	    // both of its branches, so the type choice here does not follow from the purchase.
	    if(TextUtils.equals(skuType,  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
	      action =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	    }

	    double micros = skuDetails.getPriceAmountMicros();
	    // The price comes from the cached SkuDetails, not from the purchase. For example, 990000
	    // micros becomes 990000 / 1000000.0 = 0.99 in the currency code below.
	    double price = micros / 1000000.0D;
	    String currencyCode = skuDetails.getPriceCurrencyCode();
	    String orderId = purchase.getOrderId();
	    
	    // The two tracking calls each have their own try, so a failure in the first still lets the
	    // second run, and neither can break purchase handling.
	    try {
	      com.appsflyer.AdjustBridge.trackEvent(action, price, currencyCode, orderId);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }

	    try {
	      // Reads a static Activity from AppState; if that is null the exception is caught and
	      // printed.
	      CrashReporter.logEvent(cyreTor.AppState.activity.getApplicationContext(), action, skuDetails.getPrice() +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + currencyCode +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + skuDetails.getPriceAmountMicros());
	    } catch (Exception e) {
	      e.printStackTrace();
	    }

	  }

	  static {
	    TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	    SKU_PREFIX = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	  }

	  /**
	   * Callbacks to the owner. onReady fires after the first OK setup, onResponseCode fires for
	   * every purchase update, onPurchased fires once a purchase is acknowledged or consumed here,
	   * and onConsumed reports each explicit consume call.
	   */
	  public interface PurchaseListener {
	    void onPurchased(Purchase purchase);

	    void onReady();

	    void onConsumed(String purchaseToken, int responseCode);

	    void onResponseCode(int responseCode);
	  }

	  public interface ResponseCallback {
	    void onResponse(int responseCode);
	  }
}
