package talrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bridge.GameBridge;
import com.android.game.GameActivity;
import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.ActiveSubscription;
import com.cocos.lib.CocosActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The engines' stand-ins print each script as "evalString: ..."; the script's prefix and the
// callbacks' names are hidden ("" here), so each script is the value alone, escaped as a string's inside.
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void capture() {
        stdout = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (line.startsWith("evalString: ")) scripts.add(line.substring(12));
        }
        return scripts;
    }

    @Test
    public void cocos2dxBridgeSendsAdEventsAndProductsToTheScript() {
        Robolectric.buildActivity(GameActivity.class).setup();
        ProductInfo product = new ProductInfo();
        product.id = "gems";
        product.nO4Znib_calbero = "$0.99";
        product.WLqRl56_calbero = "USD";
        product.type = "inapp";

        assertTrue(GameBridge.getInstance() instanceof Cocos2dxTalrano_2);
        GameBridge.getInstance().onRewardedVideoAdClosed("level-3");
        assertTrue(GameBridge.getInstance().sendInAppProducts(List.of(product)));

        assertEquals(List.of("level-3",
                "[{\"id\":\"gems\",\"nO4Znib_calbero\":\"$0.99\",\"WLqRl56_calbero\":\"USD\",\"type\":\"inapp\"}]".replace("\"", "\\\"")), scripts());
        // an order's two Gson names are hidden, both "" here: Gson refuses the class
        assertThrows(IllegalArgumentException.class, () -> GameBridge.getInstance().sendPurchases(List.of(new OrderData())));
    }

    @Test
    public void cocosCreatorBridgeSendsOnTheGameThread() {
        CocosActivity activity = Robolectric.buildActivity(CocosActivity.class).setup().get();
        SdkContext.setActivity(activity); // as the game's launcher does
        ActiveSubscription subscription = new ActiveSubscription();
        subscription.id = "vip";
        subscription.expireTime = 1000L;

        assertTrue(GameBridge.getInstance() instanceof CocosTalrano_2);
        assertTrue(GameBridge.getInstance().onActiveSubscriptions(List.of(subscription)));
        assertEquals(List.of(), scripts());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("[{\"id\":\"vip\",\"expireTime\":1000}]".replace("\"", "\\\"")), scripts());
    }

    @Test
    public void quotesAndBackslashesInAValueAreEscapedInTheScript() {
        Robolectric.buildActivity(GameActivity.class).setup();

        GameBridge.getInstance().onAdEvent("it's \"new\"\\");

        assertEquals(List.of("it\\'s \\\"new\\\"\\\\"), scripts());
    }

    @Test
    public void aBridgeOffItsEngineSendsNothing() {
        Robolectric.buildActivity(GameActivity.class).setup(); // a Cocos2d-x activity

        assertFalse(new CocosTalrano_2().sendItemResult("{}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), scripts());
    }
}
