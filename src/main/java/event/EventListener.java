package event;

/**
 * Called by the event bus with the posted key and payload.
 */
public interface EventListener {
    void onEvent(EventKey key, Object data);
}
