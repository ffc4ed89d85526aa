package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.game.GameActivity;

import event.EventBus;
import event.EventKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import purchaseserver.PurchaseServer;

// Purchase sync over HTTP: after login the server's products are priced by the store and sent to
// the game; a buy first asks the server for an order; only the test's own calls on the store's and
// the server's stand-ins pay, and that purchase is reported to the server.
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void start() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(out, true));
        http.ApiClient.baseUrl = PurchaseServer.start(0);
    }

    @After
    public void stop() {
        PurchaseServer.shutdown();
        System.setOut(stdout);
    }

    private static void until(BooleanSupplier done) throws Exception {
        // then a while longer, for the server's reply to reach the main thread
        for (int i = 0, left = 10; i < 100 && left > 0; i++, left -= done.getAsBoolean() ? 1 : 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The server sells the sku under the id, the store prices it, and the player logs in. */
    private static void loginWith(long id, String sku) throws Exception {
        PurchaseServer.addProduct(id, sku, false);
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$1.99\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\"}"));
        BillingManager.getInstance().attach(Robolectric.buildActivity(GameActivity.class).setup().get());
        EventBus.getInstance().post(EventKey.LOGIN_STATUS, LoginManager.LoginState.SUCCESS);
        until(() -> BillingManager.getInstance().isBillingInitSuccess() && PurchaseServer.received.size() == 1);
    }

    private static void buy(String sku) throws Exception {
        int before = PurchaseServer.received.size();
        BillingManager.getInstance().launchBillingFlow(sku);
        until(() -> PurchaseServer.received.size() > before);
    }

    private static void pay(String sku, String token, int state) throws Exception {
        java.lang.reflect.Method paid = PurchaseServer.class.getDeclaredMethod("markPaid", String.class);
        paid.setAccessible(true);
        paid.invoke(null, "GPA." + token);
        Purchase purchase = new Purchase("{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + sku
                + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + "}", "sig-" + token);
        java.lang.reflect.Method complete = BillingClient.class.getDeclaredMethod("completePurchase", Purchase.class);
        complete.setAccessible(true);
        complete.invoke(null, purchase);
    }

    @Test
    public void aPurchaseTheTestPaysIsReportedToTheServer() throws Exception {
        loginWith(11, "gems_sync");
        assertEquals("{\"types\":[\"\",\"\"]}", PurchaseServer.received.get(0));
        assertTrue(out.toString().contains("evalString: [{\"id\":\"gems_sync\",\"nO4Znib_calbero\":\"$1.99\",\"WLqRl56_calbero\":\"USD\"".replace("\"", "\\\"")));

        buy("gems_sync");
        assertEquals(List.of("{\"types\":[\"\",\"\"]}", "{\"itemId\":11}"), PurchaseServer.received);

        pay("gems_sync", "tok-sync", 0);
        until(() -> PurchaseServer.received.size() == 3);
        String report = PurchaseServer.received.get(2);
        assertTrue(report, report.startsWith("{\"purchase\":{\"purchaseJson\":\"{\\\"orderId\\\":\\\"GPA.tok-sync\\\""));
        assertTrue(report, report.endsWith("\"signature\":\"sig-tok-sync\",\"packageName\":\"com.android.game\"}}"));
    }

    @Test
    public void cancelledPendingOwnedAndRefusedBuysReportNothing() throws Exception {
        loginWith(12, "gems_err");

        buy("gems_err");
        BillingClient.cancelPurchase();
        buy("gems_err");
        pay("gems_err", "tok-pending", 4);
        until(() -> true);
        assertEquals(3, PurchaseServer.received.size());

        // still owned (pending): the store answers ALREADY_OWNED and opens no dialog
        buy("gems_err");
        assertThrows(IllegalStateException.class, BillingClient::cancelPurchase);

        // the server refuses the order: no store dialog opens
        PurchaseServer.refuse(true);
        buy("gems_err");
        assertThrows(IllegalStateException.class, BillingClient::cancelPurchase);
        assertEquals(5, PurchaseServer.received.size());
        assertTrue(PurchaseServer.received.stream().noneMatch(r -> r.contains("purchase")));
    }
}
