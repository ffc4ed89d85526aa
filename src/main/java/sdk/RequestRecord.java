/*
 * Tracks one request by key together with its callback, the last attempt time, a retry counter and
 * a creation timestamp. The timestamp is taken from CommonUtils.getCurrentTime when the record is
 * built. Only lastTime and retryCount change after construction; key and callback stay fixed.
 */
package sdk;

import callback.RequestCallback;
import cyreTor.CommonUtils;

class RequestRecord {

    private long lastTime = 0;

    private int retryCount = 0;

    private int createTime = CommonUtils.getCurrentTime();

    private String key;

    private RequestCallback callback;

    RequestRecord(String key, RequestCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    long getLastTime() {
        return this.lastTime;
    }

    void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    int getCreateTime() {
        return this.createTime;
    }

    String getKey() {
        return this.key;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    RequestCallback getCallback() { return this.callback; }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
