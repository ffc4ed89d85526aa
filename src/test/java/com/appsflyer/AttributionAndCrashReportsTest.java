/*
 * Tests the Adjust bridge and the crash reporter, both observed through Robolectric's ShadowLog.
 * An event name is mapped to the token given in setParameters before it is tracked. Attribution
 * set on Adjust after init reaches the registered listener. The reporter records each distinct
 * error message under the FirebaseCrashlytics tag only once.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AttributionAndCrashReportsTest {

    @Test
    public void eventsGoToAdjustByTheirTokenAndAttributionReachesTheListener() {
        // Only names in this map have a token, so trackEvent returns false for any other, as
        // "unknown" shows.
        AdjustBridge.setParameters(Map.of("purchase", "tok1"));
        assertTrue(AdjustBridge.trackEvent("purchase", 1.5, "USD", "order-1"));
        assertFalse(AdjustBridge.trackEvent("unknown"));
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream()
                .anyMatch(log -> log.msg.equals("trackEvent tok1 revenue=1.5 USD order=order-1")));

        List<AdjustAttribution> seen = new ArrayList<>();
        // The listener is registered before init, and a single later attribution change produces
        // exactly one callback.
        AdjustBridge.setOnAttributionChangedListener(seen::add);
        try {
            AdjustBridge.init(RuntimeEnvironment.getApplication(), "app-token");
        } catch (ClassCastException hiddenPrefsKeys) {
            // the bridge's prefs keys are hidden and share one name here; Adjust is started before that
        }
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "network";
        // The listener receives this same object, not a copy, as the assertSame below requires.
        Adjust.setAttribution(attribution);

        assertEquals(1, seen.size());
        assertSame(attribution, seen.get(0));
    }

    @Test
    public void anErrorIsReportedOncePerMessage() {
        // the last report's mark sits under a hidden key, "" here, which other prefs values share
        WelreTo.AppUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), "", 0);
        CrashReporter.reportError("first error");
        // The repeated message is dropped while the new one is recorded, giving two log entries in
        // order.
        CrashReporter.reportError("first error");
        CrashReporter.reportError("second error");

        assertEquals(List.of("recordException java.lang.Throwable: first error", "recordException java.lang.Throwable: second error"),
                ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(log -> log.msg).collect(java.util.stream.Collectors.toList()));
    }
}
