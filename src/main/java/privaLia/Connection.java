package privaLia;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

// One server URL's WebSocket in the URL race: opens at once, tells its listener on the main
// looper (the race's runners and the client keep their state there) and passes itself as the socket.
public class Connection implements WebSocket {
    public enum State {
        CONNECTING,
        OPEN,
        LsCQk9y_calbero,
        L6TXRW1_calbero
    }

    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final WebSocket socket;
    private volatile WebSocketListener listener;
    private volatile State state = State.CONNECTING;

    public Connection(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        this.socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, final Response response) {
                deliver(State.OPEN, l -> l.onOpen(Connection.this, response));
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                deliver(null, l -> l.onMessage(Connection.this, text));
            }

            @Override
            public void onMessage(WebSocket webSocket, final ByteString bytes) {
                deliver(null, l -> l.onMessage(Connection.this, bytes));
            }

            @Override
            public void onClosing(WebSocket webSocket, final int code, final String reason) {
                webSocket.close(1000, null); // the peer's close is answered, so the socket ends (onClosed)
                deliver(null, l -> l.onClosing(Connection.this, code, reason));
            }

            @Override
            public void onClosed(WebSocket webSocket, final int code, final String reason) {
                deliver(State.L6TXRW1_calbero, l -> l.onClosed(Connection.this, code, reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, final Throwable t, @Nullable final Response response) {
                deliver(State.LsCQk9y_calbero, l -> l.onFailure(Connection.this, t, response));
            }
        });
    }

    private interface Call {
        void on(WebSocketListener listener);
    }

    // The new state (null: unchanged) is taken on the main looper with the event, so a runner sees
    // each URL's end only as its event arrives.
    private void deliver(final State newState, final Call call) {
        handler.post(() -> {
            if (newState != null) {
                state = newState;
            }
            WebSocketListener current = listener;
            if (current != null) {
                call.on(current);
            }
        });
    }

    public State getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    // The socket's events go to this listener from now on.
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    // Chosen by the race.
    public void onSelected() {
    }

    // Closes the socket without telling anyone.
    public void recycle() {
        listener = null;
        socket.close(1000, null);
    }

    @Override
    public void cancel() {
        listener = null;
        socket.cancel();
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return socket.close(code, reason);
    }
}
