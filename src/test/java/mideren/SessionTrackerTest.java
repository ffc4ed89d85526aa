/*
 * Starts SessionTracker on the application, then takes one activity through setup, pause and stop,
 * recording each callback by label so that their order can be checked. The static started flag is
 * reset by reflection first, so a tracker started by an earlier test cannot keep this one from
 * starting.
 */
package mideren;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import calbero.TrackingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    @Test
    public void sessionAndActivityEventsReachTheCallback() throws Exception {
        java.lang.reflect.Field started = SessionTracker.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false); // only the first init in this JVM starts tracking
        List<String> seen = new ArrayList<>();
        new SessionTracker().init(RuntimeEnvironment.getApplication(), new TrackingCallback() {
            public void onFinish() { seen.add("pause handled"); }
            public void onActivityPaused(Activity activity) { seen.add("paused"); }
            public void onActivityResumed(Activity activity) { seen.add("resumed"); }
            // The session-begin entry arrives through onCancel, as the expected order shows.
            public void onCancel() { seen.add("session begin"); }
            public void track(String name, long a, long b, long c) { seen.add("interval"); }
            public void track(String name, long a, long b) { seen.add("session end"); }
            public void track(String name, long a, String activity, long b, long c) { seen.add("activity time"); }
        });

        // setup drives create, start and resume, which gives the resumed entry; pause and then
        // stop give the rest.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();

        // After the pause come the activity time, an interval, the pause handling and the session
        // end, in that order.
        assertEquals(List.of("session begin", "resumed", "paused", "activity time", "interval", "pause handled", "session end"), seen);
    }
}
