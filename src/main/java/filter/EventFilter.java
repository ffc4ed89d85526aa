package filter;

import android.text.TextUtils;

import java.util.Map;

// Decides which of the tracker's filtered events are kept: those with a name.
public class EventFilter {
    private static final EventFilter INSTANCE = new EventFilter();

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean acceptsMap(String name, Map<String, Object> values) {
        return !TextUtils.isEmpty(name);
    }

    public boolean acceptsRaw(String name, String value) {
        return !TextUtils.isEmpty(name);
    }
}
