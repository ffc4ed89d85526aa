package tracker;

import ZenleZa.JsonSerializable;

import com.appsflyer.DebugLog;

// The backend while the tracker's SDK is switched off: events are logged and dropped.
class FallbackBackend implements TrackerBackend {
    @Override
    public void enqueue(String tableName, JsonSerializable event, boolean afImmediately) {
        DebugLog.v(tableName, String.valueOf(event.toJSONObject()));
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void dispatch() {
    }

    @Override
    public void onUserInfoUpdated() {
    }

    @Override
    public void setFlag(boolean flag) {
    }
}
