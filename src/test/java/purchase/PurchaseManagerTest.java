/*
 * Tests the socket path of purchases end to end: a GameServer, Login, a ConfigStore holding one
 * pay product and a store SkuDetails, then PurchaseManager's listeners and
 * ConnectionManager.connect. Once login and billing init both succeed, the priced product reaches
 * the game through an evalString line on standard output, which the test captures. A purchase
 * completed through the store's completePurchase is then sent to the server,
 * consumeBillingIapPurchase sends its token, and a SUBSCRIPTIONS_UPDATED post pushes the
 * subscription list to the game.
 */
package purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.game.GameActivity;

import cyreTor.Billing;

import data.ConfigStore;
import data.SubscriptionStore;

import event.EventBus;
import event.EventKey;

import gameserver.GameServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.ConfigModels;
import model.SubscriptionModels;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Purchase sync over the game-server socket: once connected, the config's products are priced by
// the store and sent to the game; only the test's own call on the store's stand-in pays, and that
// purchase goes to the server, then its token's acknowledgement.
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    /**
     * Captures System.out, where the evalString lines meant for the game appear.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @After
    public void stop() throws Exception {
        Billing.release(null); // the store connection ends, so later tests' connection states buy nothing
        GameServer.shutdown();
        // stdout is still null if the test failed before redirecting output, and restoring it then
        // would set System.out to null.
        if (stdout != null) System.setOut(stdout);
    }

    /**
     * Polls up to 100 times, advancing the main looper 100 ms each round, then runs whatever is
     * left so callbacks queued in the last round are not lost.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean got(String text) {
        // The list is read under its own lock, which covers messages added on the server's side
        // while the test thread streams it.
        synchronized (GameServer.received) {
            return GameServer.received.stream().anyMatch(m -> m.contains(text));
        }
    }

    @Test
    public void aPurchaseTheTestPaysIsSentOverTheSocketCancelledOrExpiredOnesAreNot() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(out, true));
        lTm9oir_calbero.AppConfig.serverUrls = GameServer.start(0);
        ixmeFen.Login.getInstance().init();
        ConfigModels.ProductConfig product = new ConfigModels.ProductConfig();
        product.sku = "gems_sock";
        ConfigModels.ConfigData config = new ConfigModels.ConfigData();
        config.settings = new ConfigModels.Settings();
        config.settings.billingConfig = new ConfigModels.BillingConfig();
        config.settings.billingConfig.payProducts = List.of(product);
        // The product list is set directly on the store instead of coming from a server config.
        ConfigStore.getInstance().configData = config;
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"gems_sock\",\"type\":\"inapp\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));

        PurchaseManager.getInstance().registerListeners(Robolectric.buildActivity(GameActivity.class).setup().get());
        ixmeFen.WebSocketClient.getInstance().setOverrideId(null);
        connection.ConnectionManager.getInstance().connect();
        // the socket logs in by itself: the handshake and the auth go out and the auth's answer comes back
        until(() -> GameServer.received.size() == 2 && ixmeFen.Login.loggedIn && Billing.isBillingInitSuccess());
        // Quotes are escaped to match how the JSON appears in the output; the field after the
        // price holds 4990000, the price_amount_micros of the SkuDetails.
        assertTrue(out.toString().contains("evalString: [{\"id\":\"gems_sock\",\"nO4Znib_calbero\":\"$4.99\",\"WLqRl56_calbero\":\"4990000\"".replace("\"", "\\\"")));

        Billing.launchBillingFlow("gems_sock");
        // The first flow is cancelled and the second is never paid, so nothing carrying the token
        // may reach the server.
        BillingClient.cancelPurchase();
        Billing.launchBillingFlow("gems_sock");
        // A condition that never holds makes until run all 100 rounds, giving any late message
        // time to arrive before the check.
        until(() -> false);
        assertTrue(!got("tok-sock"));

        Purchase purchase = new Purchase("{\"orderId\":\"GPA.tok-sock\",\"productId\":\"gems_sock\","
                + "\"purchaseToken\":\"tok-sock\",\"purchaseState\":0}", "sig-tok-sock");
        // completePurchase is not public, so reflection calls it to act as the user's payment.
        java.lang.reflect.Method complete = BillingClient.class.getDeclaredMethod("completePurchase", Purchase.class);
        complete.setAccessible(true);
        complete.invoke(null, purchase);
        until(() -> got("sig-tok-sock"));
        // The order JSON is sent as an escaped string, next to the signature and the package name.
        assertTrue(got("{\"data\":{\"orderInfo\":\"" + purchase.getOriginalJson().replace("\"", "\\\"")
                + "\",\"purchaseData\":\"sig-tok-sock\",\"packageName\":\"com.android.game\"}}"));

        // Consuming by token sends a message that carries only purchaseToken.
        PurchaseManager.getInstance().consumeBillingIapPurchase("tok-sock");
        until(() -> got("{\"data\":{\"purchaseToken\":\"tok-sock\"}}"));
        assertTrue(got("{\"data\":{\"purchaseToken\":\"tok-sock\"}}"));

        // the server lists the bought sku's subscription as expired: the game gets it with its expiry in ms
        SubscriptionModels.SubscriptionItem item = new SubscriptionModels.SubscriptionItem();
        item.id = "gems_sock";
        // An expireTime of 1000 seconds reaches the game as 1000 × 1000 = 1000000.
        item.expireTime = 1000;
        item.purchaseToken = "tok-sock";
        SubscriptionStore.getInstance().subscriptionInfo = new SubscriptionModels.SubscriptionInfo();
        SubscriptionStore.getInstance().subscriptionInfo.items = List.of(item);
        // The event is posted with null data, so the subscription list has to come from
        // SubscriptionStore.
        EventBus.getInstance().post(EventKey.SUBSCRIPTIONS_UPDATED, null);
        assertTrue(out.toString().contains("evalString: []\n"));
        assertTrue(out.toString().contains("evalString: [{\"id\":\"gems_sock\",\"expireTime\":1000000}]".replace("\"", "\\\"")));
    }
}
