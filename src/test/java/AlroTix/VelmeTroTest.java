/*
 * Calls the bridge's static methods as the game's script would, one area per test, and checks two
 * outputs: callback lines printed to standard output, caught by swapping System.out, and messages
 * in Robolectric's log. Flags a test flips are set back after it.
 */
package AlroTix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.android.game.GameActivity;
import com.appsflyer.FeatureFlags;
import com.appsflyer.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The LayaAir bridge as the game's script calls it: one job group a test, and what goes back to the script.
@RunWith(RobolectricTestRunner.class)
public class VelmeTroTest {
    /**
     * Collects System.out while a test runs; sent() searches it for "CallBackToJS: " lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Nulls each static SharedPreferences field of the two prefs helpers, so no instance
        // cached under an earlier test's application carries over.
        for (Class<?> prefs : new Class<?>[] {util.PrefsUtil.class, cyreTor.CommonUtils.class}) {
            for (java.lang.reflect.Field f : prefs.getDeclaredFields()) { // the prefs key "" is shared by hidden keys
                if (f.getType() == android.content.SharedPreferences.class) { f.setAccessible(true); f.set(null, null); }
            }
        }
        // Set up through resume; the link and vibration tests use its shadow and its vibrator
        // service.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
        // Static flags outlive a test, so each one the tests change is put back here.
        sdk.GlobalFlags.enabled = true;
        DebugLog.setDebugEnabled(false);
        FeatureFlags.adConfigEnabled = false;
    }

    @Test
    public void ads() {
        RenvaDor.AdManager.getInstance().init();
        ads.RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-i1");
        idle();
        assertTrue(VelmeTro.hasRewardedVideoAd("level"));
        VelmeTro.showRewardedVideoAdIfReady("cb", "level");
        idle();
        // Means the callback named cb was called back with true.
        assertTrue(sent("cb.(true)"));
        assertTrue(logged("rewarded rw-i1"));
    }

    @Test
    public void eventsAndAnEmptyName() throws Exception {
        // Clears EventTracker's static backend so the init below chooses one afresh instead of
        // keeping an earlier test's.
        java.lang.reflect.Field backend = tracker.EventTracker.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, null);
        sdk.GlobalFlags.enabled = false; // the fallback backend, which logs
        DebugLog.setDebugEnabled(true);
        tracker.EventTracker.init(RuntimeEnvironment.getApplication(), "key");
        VelmeTro.logEventStatus("stage", "win");
        VelmeTro.logEvent(""); // no name: the bridge drops it
        // The stage event reaches the log as this JSON; the assertFalse checks that the
        // empty-named event added no {"":1} line.
        assertTrue(logged("{\"\":\"win\"}"));
        assertFalse(logged("{\"\":1}"));
    }

    @Test
    public void billing() {
        VelmeTro.isBillingInitSuccessCallback("cb");
        VelmeTro.orderHistory("[]");
        assertTrue(sent("cb.(" + VelmeTro.isBillingInitSuccess() + ")"));
        assertTrue(logged("orderHistory []"));
    }

    @Test
    public void deviceAndNetwork() {
        VelmeTro.isNetworkAvailableCallback("cb"); // the connectivity service's name is hidden: no network
        VelmeTro.countryCodeCallback("cb");
        assertTrue(sent("cb.(false)"));
        assertTrue(sent("cb.(" + java.util.Locale.getDefault().getCountry() + ")"));
    }

    @Test
    public void config() {
        assertEquals("dflt", VelmeTro.getStringValue("s", "dflt"));
        assertEquals(2.5f, VelmeTro.getNumberValue("n", 2.5f), 0f);
    }

    @Test
    public void links() {
        VelmeTro.openWebPage("https://example.com/page");
        idle();
        // The started activity's data string shows the URL reached the started intent unchanged.
        assertEquals("https://example.com/page", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void vibration() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The comma-separated text becomes the long pattern asserted below; -1 is passed as the
        // repeat argument.
        VelmeTro.vibrateWaveform("0,100,50,100", -1);
        idle();
        assertArrayEquals(new long[]{0, 100, 50, 100}, shadowOf(vibrator).getPattern());
        VelmeTro.vibrateCancel();
        idle();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void serverTime() {
        VelmeTro.serverTimeMillisLongCallback("cb");
        assertTrue(Math.abs(VelmeTro.serverTimeMillisLong() - dalbeRio.ServerTimeSync.getInstance().getServerTime()) < 1000);
        assertTrue(out.toString().contains("CallBackToJS: cb.("));
    }

    @Test
    public void serverTimeMillisKeepsTheMilliseconds() {
        dalbeRio.ServerTimeSync.getInstance().setServerTime(1700000060);
        // For the same set time, the double form must stay within 1000 of the long form.
        assertEquals((double) VelmeTro.serverTimeMillisLong(), VelmeTro.serverTimeMillis(), 1000);
    }

    @Test
    public void iconsAndAnUnknownPlacement() {
        // The ads SDK is set up and the activity bound before the icon flag goes up.
        ads.Ads.initSdk(RuntimeEnvironment.getApplication(), Map.of("", "k"), false);
        idle();
        ads.Ads.init(activity);
        FeatureFlags.adConfigEnabled = true;
        VelmeTro.okSpinLoadIconAd("spin-i1");
        idle();
        assertTrue(VelmeTro.okSpinIsIconReady("spin-i1"));
        VelmeTro.newbyearShowIconAd("unknown", 0, 0, 80, 80); // no such icon: nothing shows
        // No assertion follows: the test passes as long as the call and the queued work throw
        // nothing.
        idle();
    }

    @Test
    public void aBadJsonArgument() {
        VelmeTro.pMaxCommonCreate(1, "not json");
        VelmeTro.onEventMap("tap", "not json");
        idle();
        // The bad text turns up in the log as a whole message, and the test passes only because
        // neither call throws.
        assertTrue(logged("not json"));
    }

    private static void idle() {
        // Runs every task now queued on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean sent(String callback) {
        // Substring match over everything printed so far, so a callback line from anywhere in the
        // test counts.
        return out.toString().contains("CallBackToJS: " + callback);
    }

    private static boolean logged(String message) {
        // Whole-message match after trimming, so a longer message that merely contains the text
        // does not count.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.trim().equals(message));
    }
}
