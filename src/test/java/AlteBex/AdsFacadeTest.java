/*
 * Starts the ads facade from an app config carrying an SDK key and checks the log lines that start
 * leaves, then checks that rewarded and banner calls on the facade reach the MAX managers. start()
 * writes the config and inits the facade, and each test calls it first.
 */
package AlteBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import ads.RewardedAdCallback;
import ads.RewardedAdManager;
import com.android.game.GameActivity;
import com.appsflyer.FeatureFlags;
import com.appsflyer.DebugLog;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import drasalin.BannerAdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The ads facade: its start from the app config, and what it forwards to the MAX managers.
@RunWith(RobolectricTestRunner.class)
public class AdsFacadeTest {

    @Test
    public void startsMaxWithTheConfigParamsAndFollowsNetOpt() {
        // Debug logging is on so DebugLog lines reach ShadowLog, and net-opt is on before start so
        // the facade can follow its change.
        DebugLog.setDebugEnabled(true);
        FeatureFlags.netOptEnabled = true;
        start();
        NetOptCtrl.getInstance().enable(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Flags are lowered before the asserts, so a failing assert cannot leave them set for
        // later tests.
        FeatureFlags.netOptEnabled = false;
        DebugLog.setDebugEnabled(false);
        assertTrue(logged("initializeSdk"));
        // The map read from the config object, holding the sdk_key written in start().
        assertTrue(logged("params {sdk_key=k-f6}"));
        assertTrue(logged("net-opt false"));
    }

    @Test
    public void forwardsRewardedAndBannerToTheMaxManagers() {
        start();
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get(); // the facade's Activity init
        List<String> events = new ArrayList<>();
        AdsFacade.getInstance().setRewardedListener(new RewardedAdCallback() {
            public void onAdLoaded(String p) { }
            public void onAdLoadFailed(String p) { }
            public void onAdShow(String p) { events.add("show"); }
            public void onAdClicked(String p) { }
            public void onAdRewarded(String p) { events.add("rewarded"); }
            public void onAdClosed(String p) { events.add("closed"); }
        });
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-f6");
        BannerAdManager.getInstance().updateAdUnitId("bn-f6");
        // Runs the queued loads of both units before the facade is asked whether it is ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsFacade.getInstance().hasRewardedVideo("level"));
        AdsFacade.getInstance().showRewardedVideo("level");
        AdsFacade.getInstance().showBannerAd(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The callbacks must arrive in exactly this order, each once.
        assertEquals(List.of("show", "rewarded", "closed"), events);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner view sits first in the activity's content frame, shown by its unit id and
        // refresh state.
        assertEquals("MaxAdView{bn-f6, refreshing}", content.getChildAt(0).toString());
    }

    private static void start() {
        // The single config object carries the sdk_key that the first test expects in the logged
        // params.
        lTm9oir_calbero.AppConfig.getInstance().setConfig("{\"\":{\"sdk_key\":\"k-f6\"}}");
        AdsFacade.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static boolean logged(String message) {
        // Exact match on the trimmed message.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.trim().equals(message));
    }
}
