/*
 * Drives RevenueMilestones through setThresholds and then trackRevenue, and counts the analytics
 * events logged for the game under the FirebaseAnalytics tag. Before each test the stored revenue
 * is reset to zero and init is called, and the feature switch decides whether anything is logged.
 */
package fenvaDor;

import static org.junit.Assert.assertEquals;

import com.appsflyer.FeatureFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cyreTor.CommonUtils;

// Threshold, revenue and prefs keys are hidden and decode to "" here: one JSON key gives all five
// thresholds, and the three prefs entries share one key (so one revenue call per reset works).
@RunWith(RobolectricTestRunner.class)
public class RevenueMilestonesTest {

    @Before
    public void start() {
        FeatureFlags.revenueEventsEnabled = true;
        FeatureFlags.gameId = "game";
        // Stores zero under the shared prefs key so revenue tracked by an earlier test does not
        // carry into this one.
        CommonUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), "", 0L);
        RevenueMilestones.getInstance().init();
    }

    @After
    public void reset() {
        FeatureFlags.revenueEventsEnabled = false;
        FeatureFlags.gameId = "";
    }

    @Test
    public void revenueCrossingTheThresholdsLogsEachAndThePendingRevenue() {
        RevenueMilestones.getInstance().setThresholds("{\"\":0.5}");
        RevenueMilestones.getInstance().trackRevenue("{\"\":1.0}");

        // All five thresholds are crossed and each is logged, plus one pending-revenue event: 5 +
        // 1 = 6.
        assertEquals(6, events());
    }

    @Test
    public void revenueBelowTheThresholdsLogsOnlyThePendingRevenue() {
        RevenueMilestones.getInstance().setThresholds("{\"\":5}");
        RevenueMilestones.getInstance().trackRevenue("{\"\":0.3}");

        // Revenue 0.3 is below the threshold 5, so no milestone fires and only the pending-revenue
        // event is logged.
        assertEquals(1, events());
    }

    @Test
    public void nothingIsLoggedWhileTheSwitchIsOff() {
        RevenueMilestones.getInstance().setThresholds("{\"\":0.5}");
        FeatureFlags.revenueEventsEnabled = false;
        RevenueMilestones.getInstance().trackRevenue("{\"\":1.0}");

        assertEquals(0, events());
    }

    /**
     * Counts only messages that start with the game id set in start, so other analytics logs do
     * not count.
     */
    private static long events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("logEvent game")).count();
    }
}
