/*
 * Builds GameActivity, which inits the ads manager, then wires one recorder per ad kind so every
 * listener callback lands in a shared list as "kind event". Each test drives its own unit through
 * the rewarded, interstitial or banner manager, runs the main looper, and compares the recorded
 * events or the log. AppLovinSdk.failLoads and setAdRevenue set up load failures and revenue per
 * unit.
 */
package RenvaDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import ads.RewardedAdCallback;
import ads.RewardedAdManager;
import com.android.game.GameActivity;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.DebugLog;
import drasalin.BannerAdManager;
import drasalin.InterstitialAdManager;
import evvirex.RewardedAdInstance;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's ad facade over AppLovin MAX (its stand-in serves every load unless a test asks for failures).
// The managers are singletons, so each test uses its own ad units.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Filled by the recorders in callback order; events(kind) filters it by prefix.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() throws Exception {
        java.lang.reflect.Field prefs = util.PrefsUtil.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null); // the show counts share the prefs key "" with other modules' hidden keys
        // Resets the SDK's static setup, which failLoads and setAdRevenue change.
        AppLovinSdk.reset();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get(); // reaches AdsManager.init
        AdManager.getInstance().init();
        // One listener per kind, so the prefix shows which listener each callback reached.
        AdsManager.getInstance().setRewardedListener(recorder("rewarded"));
        AdsManager.getInstance().setInterstitialListener(recorder("interstitial"));
        AdsManager.getInstance().setAdListener(recorder("banner"));
    }

    @Test
    public void rewardedVideoPlaysThroughTheWaterfall() throws Exception {
        AdManager.getInstance().loadRewardedAds(new JSONArray("[{\"\": \"max\"}]")); // a MAX source
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-e1");
        idle();
        AdsManager.getInstance().showRewardedVideo("level");
        idle();
        // A rewarded show reports show, reward and close, in that order.
        assertEquals(List.of("rewarded show", "rewarded rewarded", "rewarded closed"), events("rewarded"));
    }

    @Test
    public void interstitialLoadsAgainAfterAFailure() {
        // The first load of this unit fails; later loads succeed.
        AppLovinSdk.failLoads("is-e2", 1, "no fill");
        InterstitialAdManager.getInstance().updateAdUnitId("is-e2");
        idle();
        // Not ready while only the failed load has run.
        assertFalse(AdsManager.getInstance().hasInterstitialAd("menu"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the retry, a second later
        assertTrue(AdsManager.getInstance().hasInterstitialAd("menu"));
        AdsManager.getInstance().showInterstitialAd("menu");
        idle();
        // An interstitial reports no reward.
        assertEquals(List.of("interstitial show", "interstitial closed"), events("interstitial"));
    }

    @Test
    public void bannerShowsAtTheBottomAndFollowsAUnitChange() {
        BannerAdManager.getInstance().updateAdUnitId("bn-e3a");
        idle();
        AdsManager.getInstance().showBannerAd(1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is the first child of the content frame, named by its unit and refresh state.
        assertEquals("MaxAdView{bn-e3a, refreshing}", content.getChildAt(0).toString());
        BannerAdManager.getInstance().updateAdUnitId("bn-e3b");
        idle();
        AdsManager.getInstance().showBannerAd(1);
        // Still one child after the change, so the old view was replaced rather than stacked.
        assertEquals(1, content.getChildCount());
        assertEquals("MaxAdView{bn-e3b, refreshing}", content.getChildAt(0).toString());
        // One loaded event per unit.
        assertEquals(List.of("banner loaded", "banner loaded"), events("banner"));
    }

    @Test
    public void anInterstitialStandsInWhenNoRewardedVideoIsReady() {
        // With the rewarded unit unfilled and the interstitial loaded, hasRewardedVideo still
        // answers true and the show goes to the interstitial.
        AppLovinSdk.failLoads("rw-e4", 1, "no fill");
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-e4");
        InterstitialAdManager.getInstance().updateAdUnitId("is-e4");
        idle();
        assertTrue(AdsManager.getInstance().hasRewardedVideo("level"));
        AdsManager.getInstance().showRewardedVideo("level");
        idle();
        AdsManager.getInstance().showInterstitialAd("none"); // back to plain interstitials
        // Banner events are dropped from the comparison; the list shows which listener each
        // callback reached, in order.
        assertEquals(List.of("interstitial show", "rewarded rewarded", "rewarded closed", "interstitial closed"),
                events.stream().filter(e -> !e.startsWith("banner")).collect(Collectors.toList()));
    }

    @Test
    public void aSourceAtItsLoopLimitIsNotReady() {
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-e5");
        idle();
        RewardedAdInstance source = new RewardedAdInstance(activity, "e5");
        source.setLoopLimit(1);
        // Loop limit 1: showable before any show, limited after one.
        assertTrue(source.canShow());
        source.showAd("level");
        idle();
        // Ready again after closing, yet canShow is false because the limit is reached;
        // resetLoopCount clears it.
        assertTrue(source.isReady()); // loaded again after it closed
        assertTrue(source.isLimited());
        assertFalse(source.canShow());
        source.resetLoopCount();
        assertTrue(source.canShow());
    }

    @Test
    public void revenueOfShownAdsIsReported() {
        DebugLog.setDebugEnabled(true);
        // Sets the revenue the shown ads report: 0.015 from AppLovin on this placement.
        AppLovinSdk.setAdRevenue("AppLovin", "placement-e6", 0.015);
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-e6");
        InterstitialAdManager.getInstance().updateAdUnitId("is-e6");
        idle();
        AdsManager.getInstance().showRewardedVideo("level");
        AdsManager.getInstance().showInterstitialAd("menu");
        idle();
        DebugLog.setDebugEnabled(false);
        // Messages under the two tags only, kept in log order.
        List<String> log = ShadowLog.getLogs().stream().filter(l -> l.tag.equals("AppLovinSdk") || l.tag.equals("AdSdk"))
                .map(l -> l.msg).collect(Collectors.toList());
        for (String unit : List.of("rw-e6", "is-e6")) { // each paid revenue is reported next
            // For each unit, the line right after its revenue line must be the reported JSON.
            assertEquals("{\"\":0.015}", log.get(log.indexOf("revenue 0.015 from AppLovin " + unit) + 1));
        }
    }

    private List<String> events(String kind) {
        // Prefix filter, keeping the order the events arrived in.
        return events.stream().filter(e -> e.startsWith(kind)).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper without moving the clock, so timed retries
        // wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RewardedAdCallback recorder(String kind) {
        // Records every callback, load and click included, as kind plus event name; the parameter
        // is ignored.
        return new RewardedAdCallback() {
            public void onAdLoaded(String p) { events.add(kind + " loaded"); }
            public void onAdLoadFailed(String p) { events.add(kind + " failed"); }
            public void onAdClosed(String p) { events.add(kind + " closed"); }
            public void onAdShow(String p) { events.add(kind + " show"); }
            public void onAdRewarded(String p) { events.add(kind + " rewarded"); }
            public void onAdClicked(String p) { events.add(kind + " clicked"); }
        };
    }
}
