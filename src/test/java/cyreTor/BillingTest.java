/*
 * Tests Billing against the project's BillingClient. Billing.init takes an activity and a
 * ResultListener, and loadSkus fetches details for the given products and calls onFinish.
 * launchBillingFlow opens a purchase whose result reaches onProgress as a response code, and only
 * a purchased, not pending, item also reaches onLog with its json and signature. Each step is
 * followed by idling the main looper before asserting. A purchase is completed by reflectively
 * calling BillingClient's static completePurchase.
 */
package cyreTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** The game's side of Billing: details ready, result codes, purchases (json and signature). */
    private static class Game implements ResultListener {
        /**
         * Counts onFinish calls; one loadSkus gives one.
         */
        int detailsReady;
        final List<Integer> codes = new ArrayList<>();
        final List<String> purchases = new ArrayList<>();

        @Override public void onFinish() { detailsReady++; }
        @Override public void onProgress(int code) { codes.add(code); }
        /**
         * onLog appends "json signature" and onError appends its json to the same list, so an
         * empty list means neither fired.
         */
        @Override public void onLog(String json, String signature) { purchases.add(json + " " + signature); }
        @Override public void onError(String json) { purchases.add(json); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each test sells its own product, so the store's purchases of one test do not meet another's. */
    private static Game startWith(String sku) throws Exception {
        // Registers details for the one product; getPrice returns the "$0.99" text, and 990000
        // micros is 0.99 USD.
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
        Game game = new Game();
        // init and loadSkus are each followed by idle, so the connection and the detail query
        // finish before the test buys.
        Billing.init(Robolectric.buildActivity(GameActivity.class).setup().get(), game);
        idle();
        Billing.loadSkus(new String[] {sku}, null);
        idle();
        return game;
    }

    /** A purchase as Play writes it; purchaseState 0 is purchased, 4 pending. */
    private static Purchase purchase(String sku, String token, int state) throws Exception {
        // orderId is "GPA." plus the token and the signature "sig-" plus the token, so "tok-paid"
        // gives "sig-tok-paid" as asserted.
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + "}", "sig-" + token);
    }

    @Test
    public void aBuyStaysUnpaidUntilTheStoreCompletesItThenReachesTheGameConsumed() throws Exception {
        Game game = startWith("gems_100");
        assertEquals(1, game.detailsReady);
        assertTrue(Billing.isBillingInitSuccess());
        assertEquals("$0.99", Billing.getPrice("gems_100"));
        assertEquals("USD", Billing.getPriceCurrencyCode("gems_100"));

        Billing.launchBillingFlow("gems_100");
        idle();
        // Launching alone reports nothing: no code and no purchase arrive until the purchase is
        // completed.
        assertEquals(List.of(), game.codes);
        assertEquals(List.of(), game.purchases);

        Purchase paid = purchase("gems_100", "tok-paid", 0);
        completePurchase(paid);
        idle();
        assertEquals(List.of(BillingResponseCode.OK), game.codes);
        // With code OK, the purchased item arrives as its original json followed by its signature.
        assertEquals(List.of(paid.getOriginalJson() + " sig-tok-paid"), game.purchases);

        // consumed, so the store lets the game sell it again
        Billing.launchBillingFlow("gems_100");
        // A second buy of the same product gets through to a cancel, which shows the first was
        // consumed; the cancel adds USER_CANCELED.
        BillingClient.cancelPurchase();
        idle();
        assertEquals(List.of(BillingResponseCode.OK, BillingResponseCode.USER_CANCELED), game.codes);
    }

    @Test
    public void aCancelledBuyReachesTheGameAsItsCodeOnly() throws Exception {
        Game game = startWith("gems_cancel");
        Billing.launchBillingFlow("gems_cancel");
        BillingClient.cancelPurchase();
        idle();
        // A cancel reports its code only and adds no purchase entry.
        assertEquals(List.of(BillingResponseCode.USER_CANCELED), game.codes);
        assertEquals(List.of(), game.purchases);
    }

    @Test
    public void aPendingPurchaseIsNotHandedToTheGame() throws Exception {
        Game game = startWith("gems_pending");
        Billing.launchBillingFlow("gems_pending");
        completePurchase(purchase("gems_pending", "tok-pending", 4));
        idle();
        // A purchase in state 4 reports OK but is never passed to onLog.
        assertEquals(List.of(BillingResponseCode.OK), game.codes);
        assertEquals(List.of(), game.purchases);
    }

    @Test
    public void buyingWhatIsStillOwnedPendingReportsAlreadyOwned() throws Exception {
        Game game = startWith("gems_owned");
        Billing.launchBillingFlow("gems_owned");
        completePurchase(purchase("gems_owned", "tok-owned", 4));
        idle();

        // The pending purchase still counts as owned, so a second launch reports
        // ITEM_ALREADY_OWNED and adds no purchase.
        Billing.launchBillingFlow("gems_owned");
        idle();
        assertEquals(List.of(BillingResponseCode.OK, BillingResponseCode.ITEM_ALREADY_OWNED), game.codes);
        assertEquals(List.of(), game.purchases);
    }

    /** The test's own call on the store stand-in that completes the open purchase. */
    private static void completePurchase(Purchase purchase) throws Exception {
        // completePurchase is not public, so it is looked up as a declared method, made
        // accessible, and invoked with a null target because it is static.
        java.lang.reflect.Method complete = BillingClient.class.getDeclaredMethod("completePurchase", Purchase.class);
        complete.setAccessible(true);
        complete.invoke(null, purchase);
    }
}
