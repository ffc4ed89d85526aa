/*
 * Receives report events with their BaseResponse, plus close, debug-change, ready and lifecycle
 * notifications.
 */
package report;

import network.BaseResponse;

public interface ReportCallback {

    void onEvent(String event, BaseResponse<?> apiBaseResult, boolean flag);

    void onClose();

    void onDebugChanged(boolean debug);

    void onReady();

    void onPause();

    void onResume();

    void onDestroy();

}
