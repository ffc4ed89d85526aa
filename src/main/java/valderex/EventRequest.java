package valderex;

import ZenleZa.JsonSerializable;

// One queued event of the batcher: its name, data and creation time (seconds), with the request id
// and send count of its upload.
class EventRequest {
    private final String name;
    private final JsonSerializable data;
    private final int time = WelreTo.AppUtils.getCurrentTime();
    private long requestId;
    private int sendCount;

    EventRequest(String name, JsonSerializable data) {
        this.name = name;
        this.data = data;
    }

    String getName() {
        return name;
    }

    JsonSerializable getData() {
        return data;
    }

    int getTime() {
        return time;
    }

    long getRequestId() {
        return requestId;
    }

    void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    int getSendCount() {
        return sendCount;
    }

    void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
