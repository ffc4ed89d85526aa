/*
 * Keeps a three-state connection status. connect marks the status CONNECTING before opening the
 * socket. The socket's events then settle it to CONNECTED or DISCONNECTED and broadcast the new
 * state.
 */
package connection;

import event.EventBus;
import event.EventKey;
import event.EventListener;

// The game-server connection's state for the reconnect policy (ConnectionRetryManager): it connects
// the socket (ixmeFen.WebSocketClient) and turns the socket's open/closed/failed events into
// CONNECTION_STATE posts.
public class ConnectionManager implements EventListener {
    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    private static ConnectionManager instance;
    private State state = State.DISCONNECTED;

    /**
     * The bus registration runs only when the instance is first created, so the listener is
     * registered once.
     */
    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
            EventBus.getInstance().register(instance, EventKey.SOCKET_OPEN);
            EventBus.getInstance().register(instance, EventKey.SOCKET_CLOSED);
            EventBus.getInstance().register(instance, EventKey.SOCKET_FAILED);
        }
        return instance;
    }

    public State getState() {
        return state;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    /**
     * It is false while CONNECTING, so a retry check does not start a second connect during an
     * attempt.
     */
    public boolean needsReconnect() {
        return state == State.DISCONNECTED;
    }

    public void connect() {
        state = State.CONNECTING;
        ixmeFen.WebSocketClient.getInstance().connect();
    }

    @Override
    public void onEvent(EventKey key, Object data) {
        // Any key except SOCKET_OPEN, whether closed or failed, gives DISCONNECTED, and the new
        // state is posted every time.
        state = key == EventKey.SOCKET_OPEN ? State.CONNECTED : State.DISCONNECTED;
        EventBus.getInstance().post(EventKey.CONNECTION_STATE, state);
    }
}
