/*
 * Callback contract for activity pause and resume, finish and cancel, and three track overloads
 * taking a session id, session start and duration.
 */
package calbero;

import android.app.Activity;

public interface TrackingCallback {

    void onFinish();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onCancel();

    void track(String sessionId, long sessionStart, long lastReportTime, long duration);

    void track(String sessionId, long sessionStart, long duration);

    void track(String sessionId, long sessionStart, String activityName, long startTimestamp, long duration);
}
