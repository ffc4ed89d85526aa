package analytics;

import ZenleZa.JsonSerializable;

// One queued event of the uploader: its values, payload and creation time (seconds), with the
// sequence number it is sent under (0 until numbered).
class EventItem {
    private final String values;
    private final JsonSerializable payload;
    private final int timestamp = WelreTo.AppUtils.getCurrentTime();
    private long sequence;

    EventItem(String values, JsonSerializable payload) {
        this.values = values;
        this.payload = payload;
    }

    String getValues() {
        return values;
    }

    JsonSerializable getPayload() {
        return payload;
    }

    int getTimestamp() {
        return timestamp;
    }

    long getSequence() {
        return sequence;
    }

    void setSequence(long sequence) {
        this.sequence = sequence;
    }
}
