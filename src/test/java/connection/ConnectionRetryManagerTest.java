/*
 * Tests that the retry manager, listening for connection-state events on the EventBus, schedules a
 * retry on the main looper after each disconnect. The delay starts at one second and doubles per
 * drop up to a one-minute cap. A connect resets the delay to one second.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import event.EventBus;
import event.EventKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionRetryManagerTest {

    @Test
    public void eachDropWaitsTwiceAsLongUpToAMinute() throws Exception {
        // a bus of its own: the modules other tests started listen on the shared one
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        ConnectionRetryManager.getInstance().init();
        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            EventBus.getInstance().post(EventKey.CONNECTION_STATE, ConnectionManager.State.DISCONNECTED);
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            // The delay is the next scheduled task time minus uptime, and idling that long runs
            // the retry before the next drop: 1000, 2000 … 32000, then 64000 capped to 60000.
            long delay = next.toMillis() - SystemClock.uptimeMillis();
            delays.add(delay);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        }
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 60000L), delays);

        // After a connect, the next drop waits 1000 ms again instead of continuing from the cap.
        EventBus.getInstance().post(EventKey.CONNECTION_STATE, ConnectionManager.State.CONNECTED);
        EventBus.getInstance().post(EventKey.CONNECTION_STATE, ConnectionManager.State.DISCONNECTED);
        assertEquals(1000L, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }
}
