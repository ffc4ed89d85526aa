/*
 * Keeps one process-wide WebSocket listener that owns the current connection and routes its events
 * to SocketEventHandler. connect() builds the endpoint list once, recycles any previous connection
 * and lets UrlDispatcher try the endpoints. The winning connection is stored, gets this object as
 * its listener and is announced through onOpen. Each callback ignores sockets other than the
 * stored one. Close and failure clear the field before notifying SocketEventHandler, EventBus and
 * CrashReporter, so later sends return false until the next successful connect().
 */
package brirolio;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.Response;

import okio.ByteString;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.CrashReporter;
import com.appsflyer.GsonHolder;
import com.appsflyer.FeatureFlags;
import com.appsflyer.DebugLog;

import privaLia.Connection;

import handler_calbero.SocketEventHandler;

import prirelor.HandshakeRequest;

import ObneVel.ObneVel_2;

public class SocketManager extends WebSocketListener {
    private String url = "";
    private Connection connection;
    private static String TAG = "";
    /**
     * Built lazily on the first connect() and reused afterwards; later changes to the configured
     * server list are not picked up.
     */
    String[] urls;
    private boolean forced = false;
    /**
     * Set by setForcedId and cleared only after a successful connect, so it survives failed
     * attempts.
     */
    private String forcedId = null;

    static {
        TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * URL of the current connection.
     */
    public String getUrl() {
        return url;
    }

    private static SocketManager instance;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public void init() {
        SocketEventHandler.getInstance().init();
    }

    /**
     * The uid wins whenever it is non-empty, even if parseId rejects it and returns "". The forced
     * id and the default id are used only when the uid is empty.
     */
    private String getId() {
        String id;
        String uid = sdk.UidStore.getUid();
        if(!TextUtils.isEmpty(uid)) {
            id = parseId(uid);
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + id);
        } else if(forcedId != null) {
            id = forcedId;
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + id);
        } else {
            id = ajNcRlw_calbero.ConnectUtils.getDefaultId();
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + id);
        }
        return id;
    }

    /**
     * Returns the last part of the uid after the separator if it is a valid id,
     * otherwise an empty string.
     **/
    private String parseId(String uid) {
        String id = "";
        if (TextUtils.isEmpty(uid)) {
            return id;
        } else if (!TextUtils.isEmpty(uid) && uid.contains(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            String[] parts = uid.split(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (parts.length > 1) {
                String lastPart = parts[parts.length - 1];
                if (ajNcRlw_calbero.ConnectUtils.isValidId(lastPart)) {
                    return lastPart;
                }
            }
        }
        return id;
    }

    public void connect() {
        if (urls == null) {
            // Sized to the server count, so urls[i] corresponds to server i.
            urls = new String[lTm9oir_calbero.AppConfig.getInstance().getServerUrls().length];
            String rpRelative = util.AppContext.isTestMode() ?
                    ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                // Each endpoint is the server base, then the test-mode-dependent relative path,
                // then two fixed segments, then the game id.
                urls[i] = lTm9oir_calbero.AppConfig.getInstance().getServerUrls()[i] + rpRelative + ObneVel_2.DallaRia(new byte[]{}, "")
                        + ObneVel_2.DallaRia(new byte[]{}, "") + FeatureFlags.getGameId();
                DebugLog.d(TAG, urls[i]);
            }
        }

        Connection old = connection;
        connection = null;
        if (old != null) {
            // clear the field first, so that a close callback from the old connection is ignored
            old.recycle();
        }
        // The timer starts before dispatch, and logConnectTime in onSuccess measures against it.
        AlTau1a_calbero.AlteBex_2.getInstance().startConnectTimer();
        vallania.UrlDispatcher.getInstance().start(urls, new vallania.UrlDispatcher.Callback() {
            @Override
            public void onSuccess(Connection connection, Response response) {
                Log.v(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
                AlTau1a_calbero.AlteBex_2.getInstance().logConnectTime();
                forced = false;
                forcedId = null;
                url = connection.getUrl();
                // The field is assigned before onOpen is called, so onOpen's identity check
                // accepts this connection.
                SocketManager.this.connection = connection;
                connection.setListener(SocketManager.this);
                SocketManager.this.onOpen(connection, response);
            }

            @Override
            public void onAllFailed() {
                // A null socket passes the identity check only while no connection is stored.
                // connect() cleared the field, so the failure of every endpoint is reported as a
                // close with code 0.
                SocketManager.this.onClosed(null, 0, "");
            }
        });
    }


    boolean send(String message) {
        // The field is read once into a local, so a close that clears it between the null check
        // and send cannot cause a NullPointerException.
        WebSocket socket = connection;
        if (socket == null) {
            return false;
        }
        return socket.send(message);
    }

    public boolean sendMessage(KuDvdTK_calbero.ServerRequest request) {
        // Before login, only auth and handshake requests are serialized and sent; every other
        // request returns false.
        if (!(request instanceof prirelor.AuthRequest) && !(request instanceof HandshakeRequest) &&
                !ixmeFen.Login.getInstance().isLoggedIn()) {
            return false;
        }
        return send(GsonHolder.getGson().toJson(request));
    }

    /**
     * Sends raw bytes over the current connection.
     */
    public boolean sendBytes(byte[] messageBytes) {
        // Any exception thrown by send is reported as false rather than propagated.
        try {
            if (connection == null) {
                return false;
            }
            return connection.send(ByteString.of(messageBytes));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * WebSocket 连接成功
     */
    @Override
    public void onOpen(WebSocket socket, Response response) {
        // Callbacks from a recycled or superseded connection are dropped here and in every handler
        // below.
        if (connection != socket) {
            return;
        }
        DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        SocketEventHandler.getInstance().onConnected();
    }

    @Override
    public void onMessage(WebSocket socket, ByteString bytes) {
        if (connection != socket) {
            return;
        }
        SocketEventHandler.getInstance().onMessage(bytes);
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        if (connection != socket) {
            return;
        }
        DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        if (connection != socket) {
            return;
        }
        // The field is cleared before notifying, so handlers that try to send get false instead of
        // writing to a closed socket.
        onClosed();
        DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + code + reason);
        SocketEventHandler.getInstance().onClosed(code, reason);
        event.EventBus.getInstance().post(event.EventKey.SOCKET_CLOSED, null);
        CrashReporter.reportError(ObneVel_2.DallaRia(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, @Nullable Response response) {
        if (connection != socket) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        SocketEventHandler.getInstance().onError(ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_FAILED, null);
        // If the throwable has no message, Java string concatenation appends "null".
        CrashReporter.reportError(ObneVel_2.DallaRia(new byte[]{}, "") + t.getMessage());
    }

    /**
     * Stored until the next successful connect, which resets both fields.
     */
    public void setForcedId(String id) {
        this.forced = true;
        this.forcedId = id;
    }
}
