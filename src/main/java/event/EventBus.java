package event;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static EventBus instance;
    final Map<EventKey, List<EventListener>> listeners = new ArrayMap<>();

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
            List<EventListener> events;
            if(!listeners.containsKey(key)) {
                events = new LinkedList<>();
                listeners.put(key, events);
            } else {
                events = listeners.get(key);
            }

            if(!events.contains(listener)) {
                events.add(listener);
            }

        }
    }

    public void post(EventKey key, Object data) {
        List<EventListener> events;
        synchronized (listeners) {
            events = listeners.get(key);
            // Copy so listeners run outside the lock
            if(events != null) {
                events = new LinkedList<>(events);
            }
        }

        if (events == null) {
            return;
        }

        for(EventListener listener: events) {
            listener.onEvent(key, data);
        }
    }
}
