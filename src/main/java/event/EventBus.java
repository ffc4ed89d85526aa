/*
 * Process-wide publish/subscribe hub: listeners register per EventKey, and post delivers a payload
 * to every listener under that key, synchronously on the posting thread. The map is guarded by
 * locking on itself; because delivery iterates a copy, listeners added during dispatch are called
 * only from the next post.
 */
package event;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static EventBus instance;
    final Map<EventKey, List<EventListener>> listeners = new ArrayMap<>();

    /**
     * Creates the shared instance lazily; synchronized so concurrent first calls build only one.
     */
    public static synchronized EventBus getInstance() {
        if(instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    protected EventBus() {
    }

    public void init() {
    }

    public void register(EventListener listener, EventKey key) {
        synchronized (listeners) {
            List<EventListener> keyListeners;
            if(!listeners.containsKey(key)) {
                keyListeners = new LinkedList<>();
                listeners.put(key, keyListeners);
            } else {
                keyListeners = listeners.get(key);
            }

            // A listener already registered for this key, judged by equals, is not added again.
            if(!keyListeners.contains(listener)) {
                keyListeners.add(listener);
            }

        }
    }

    public void post(EventKey key, Object data) {
        List<EventListener> keyListeners;
        synchronized (listeners) {
            keyListeners = listeners.get(key);
            // Copy so listeners run outside the lock
            if(keyListeners != null) {
                keyListeners = new LinkedList<>(keyListeners);
            }
        }

        if (keyListeners == null) {
            return;
        }

        for(EventListener listener: keyListeners) {
            listener.onEvent(key, data);
        }
    }
}
