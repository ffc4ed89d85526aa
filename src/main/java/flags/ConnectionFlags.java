package flags;

// Connection switches set by the reconnect policy.
public class ConnectionFlags {
    public static boolean reconnectEnabled = true;

    public static void setReconnectEnabled(boolean enabled) {
        reconnectEnabled = enabled;
    }
}
