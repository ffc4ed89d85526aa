package report;

import api.ApiBaseResult;

public interface ReportCallback {

    void onEvent(String event, ApiBaseResult apiBaseResult, boolean flag);

    void onClose();

    void onDebugChanged(boolean debug);

    void onReady();

    void onPause();

    void onResume();

    void onDestroy();

}
