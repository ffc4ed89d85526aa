package calbero;

import android.app.Activity;

public interface TrackingCallback {

    void onFinish();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onCancel();

    void track(String eventName, long value0, long value1, long value2);

    void track(String eventName, long value0, long value1);

    void track(String eventName, long value0, String eventValue, long count, long value1);
}
