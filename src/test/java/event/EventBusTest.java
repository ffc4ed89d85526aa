/*
 * Checks the event bus's dispatch rules: a post reaches only listeners registered under its key, a
 * listener registered twice under one key runs once, and a listener added during a post first runs
 * on the next post.
 */
package event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

    @Test
    public void postReachesEachListenerOfTheKeyOnce() {
        EventBus bus = new EventBus();
        List<String> seen = new ArrayList<>();
        EventListener first = (key, data) -> seen.add("first " + key + " " + data);
        EventListener second = (key, data) -> seen.add("second " + key + " " + data);
        bus.register(first, EventKey.RECONNECT);
        // Registering the same listener under the same key a second time adds nothing, so seen
        // holds a single entry from first.
        bus.register(first, EventKey.RECONNECT);
        bus.register(second, EventKey.RESET);

        bus.post(EventKey.RECONNECT, 1);
        bus.post(EventKey.NETWORK_STATE, 2);

        assertEquals(List.of("first RECONNECT 1"), seen);
    }

    @Test
    public void aListenerMayRegisterAnotherWhilePosted() {
        EventBus bus = new EventBus();
        List<Object> seen = new ArrayList<>();
        bus.register((key, data) -> bus.register((k, d) -> seen.add(d), EventKey.RESET), EventKey.RESET);

        bus.post(EventKey.RESET, "a");
        bus.post(EventKey.RESET, "b");

        assertEquals(List.of("b"), seen);
    }
}
