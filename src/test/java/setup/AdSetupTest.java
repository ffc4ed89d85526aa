package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import RenvaDor.AdManager;
import RenvaDor.AdsManager;
import ads.RewardedAdManager;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.android.game.GameActivity;
import com.applovin.sdk.AppLovinSdk;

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
import org.robolectric.RuntimeEnvironment;

// The game's ad setup, which the launcher Activity starts, wires the ad facade's callbacks and the install's
// channel to the game's script (the Cocos2d-x stand-in prints each script as "evalString: ..."; the
// callbacks' names are hidden, so each script is the value alone).
@RunWith(RobolectricTestRunner.class)
public class AdSetupTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void start() throws Exception {
        java.lang.reflect.Field prefs = util.PrefsUtil.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null); // the show counts share the prefs key "" with other modules' hidden keys
        AppLovinSdk.reset();
        Robolectric.buildActivity(GameActivity.class).setup(); // starts AdSetup
        AdManager.getInstance().init();
        try {
            com.appsflyer.AdjustBridge.init(RuntimeEnvironment.getApplication(), "app-token");
        } catch (ClassCastException hiddenPrefsKeys) {
            // the bridge's prefs keys are hidden and share one name here; Adjust is started before that
        }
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
    public void aRewardedVideoAndTheChannelReachTheScript() {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook Installs";
        Adjust.setAttribution(attribution);
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-h4");
        shadowOf(Looper.getMainLooper()).idle();
        AdsManager.getInstance().showRewardedVideo("level");
        shadowOf(Looper.getMainLooper()).idle();

        // shown, rewarded, closed: each with the shown source's id, empty here
        assertEquals(List.of("Facebook Installs", "", "", ""), scripts());
    }

    @Test
    public void aFailedLoadTellsTheScriptNothing() {
        AppLovinSdk.failLoads("rw-h4-fail", 1, "no fill");
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-h4-fail");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AdManager.getInstance().hasRewardedVideo("level"));
        assertEquals(List.of(), scripts());
    }
}
