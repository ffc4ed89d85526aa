package tracker;

import static org.junit.Assert.assertTrue;

import com.appsflyer.DebugLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The uploading backend (valderex.EventBatcher) stops at its hidden prefs keys here (see README);
// with the tracker's SDK switched off, events go to the fallback backend, which logs them.
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @After
    public void restore() {
        sdk.GlobalFlags.enabled = true;
        DebugLog.setDebugEnabled(false);
    }

    @Test
    public void eventsReachTheBackendChosenAtInit() throws Exception {
        java.lang.reflect.Field backend = EventTracker.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, null); // the backend is chosen by the first init in this JVM
        sdk.GlobalFlags.enabled = false;
        DebugLog.setDebugEnabled(true);
        EventTracker.init(RuntimeEnvironment.getApplication(), "key");

        EventTracker.logEvent("level", 7, true);
        EventTracker.logEvent("stage", "boss", true);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("{\"\":7}")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("{\"\":\"boss\"}")));

        // a filtered event without a name is dropped
        EventTracker.logMap("", java.util.Map.of("k", "dropped"), true, true);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("dropped")));
    }
}
