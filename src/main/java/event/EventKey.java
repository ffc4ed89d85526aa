package event;

public enum EventKey {
    SERVER_MESSAGE,
    CONNECTION_STATE,
    SUBSCRIPTIONS_UPDATED,
    NETWORK_STATE,
    RECONNECT,
    RESET
}
