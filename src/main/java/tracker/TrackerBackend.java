package tracker;

import ZenleZa.JsonSerializable;

// Where the tracker's events go: valderex.EventBatcher uploads them, FallbackBackend keeps none.
public interface TrackerBackend {
    void enqueue(String tableName, JsonSerializable event, boolean afImmediately);

    void onForeground();

    void onPause();

    void onResume();

    void dispatch();

    void onUserInfoUpdated();

    void setEnabled(boolean enabled);
}
