package telsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.game.GameActivity;
import com.appsflyer.FeatureFlags;
import com.appsflyer.DebugLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;
import event.EventKey;
import event.EventListener;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    @After
    public void restore() {
        FeatureFlags.primaryEnabled = true;
        DebugLog.setDebugEnabled(false);
    }

    @Test
    public void eachCallTakesThePrimaryOrTheFallbackRouteBySwitch() {
        DebugLog.setDebugEnabled(true);
        SdkFacade.getInstance().sendEvent(1, "on");
        FeatureFlags.primaryEnabled = false;
        SdkFacade.getInstance().sendEvent(2, "off");

        assertTrue(ShadowLog.getLogsForTag("tracking_calbero.EventTracker").get(0).msg.startsWith("1 on"));
        assertTrue(ShadowLog.getLogsForTag("fallbacktracking_calbero.EventTracker").get(0).msg.startsWith("2 off"));
    }

    @Test
    public void theAppsLifecycleReachesTheModules() {
        List<EventKey> seen = new ArrayList<>();
        EventListener listener = (key, data) -> seen.add(key);
        EventBus.getInstance().register(listener, EventKey.RESUME);

        Robolectric.buildActivity(GameActivity.class).setup().pause();

        assertEquals(List.of(EventKey.RESUME), seen);
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(log -> log.msg.equals("onResume")));
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(log -> log.msg.equals("onPause")));
    }
}
