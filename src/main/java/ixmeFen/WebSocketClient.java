/*
 * Manages one shared WebSocket connection. connect builds a list of server URLs from config and
 * flags, and UrlManager picks a working connection from that list. This class then handles the
 * connection's callbacks. Each callback first checks that the socket is the current connection, so
 * events from a replaced socket are dropped. Text frames are parsed into ServerMessage and posted
 * on the EventBus, as are open, close and failure events. Close and failure clear the connection,
 * so send returns false until a later connect succeeds.
 */
package ixmeFen;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import privaLia.Connection;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.GsonHolder;
import com.appsflyer.DebugLog;

import prirelor.HandshakeRequest;

public class WebSocketClient extends WebSocketListener {
    private static final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private static WebSocketClient instance;
    private String url = "";
    private boolean overridden = false;
    private String overrideId = null;

    public String getUrl()
    {
        return url;
    }

    /**
     * Creates the shared instance on first call; later calls return that same object.
     */
    public static WebSocketClient getInstance()
    {
        if(instance == null) {
            instance = new WebSocketClient();
        }
        return instance;
    }

    public void init() {
        privaLia.UrlManager.getInstance().init();
    }

    /**
     * Picks the id used in URLs. A non-empty stored uid wins, even when extractSuffix yields the
     * empty string; otherwise the override id is used, and otherwise ConnectUtils' default id.
     */
    private String resolveSuffix() {

        String uid = sdk.UidStore.getUid();
        String suffix = "";
        if (!TextUtils.isEmpty(uid)) {
            suffix = extractSuffix(uid);
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        } else if (overrideId != null) {
            suffix = overrideId;
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        } else {
            suffix = ajNcRlw_calbero.ConnectUtils.getDefaultId();
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        }

        return suffix;
    }

    /**
     * Splits the uid on a separator and returns the last piece. This happens only when the uid
     * contains the separator, the split gives at least two pieces and isValidId accepts that
     * piece; every other case returns the empty string.
     */
    private String extractSuffix(String uid) {
        String suffix = "";
        if (TextUtils.isEmpty(uid)) {
            return suffix;
        }
        if (TextUtils.isEmpty(uid) || !uid.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return suffix;
        }
        String[] parts = uid.split(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (parts.length > 1) {
            String lastPart = parts[parts.length - 1];
            if (ajNcRlw_calbero.ConnectUtils.isValidId(lastPart)) {
                suffix = lastPart;
            }
        }
        return suffix;
    }

    private Connection connection;
    /**
     * Built once in connect and reused by later calls until setOverrideId forces a rebuild.
     */
    String[] urls;

    public void connect() {
        // An override changes what resolveSuffix returns, so a cached list would still carry the
        // old id.
        if (overridden) urls = null;
        if (urls == null) {
            // Each server URL gets a port chosen by test mode, then optionally the id. A path
            // segment can follow, and its text depends on whether the id was added.
            urls = new String[lTm9oir_calbero.AppConfig.getInstance().getServerUrls().length];
            String port = util.AppContext.isTestMode() ? ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = lTm9oir_calbero.AppConfig.getInstance().getServerUrls()[i] + port;
                if (dalbeRio.SdkFlags.getInstance().isIdInUrl()) {
                    urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + resolveSuffix();
                }
                if (dalbeRio.SdkFlags.getInstance().isPathInUrl()) {
                    if (dalbeRio.SdkFlags.getInstance().isIdInUrl()) {
                        urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    } else {
                        urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    }
                }
            }
        }
        // The old connection is detached before recycle, so callbacks it raises while closing fail
        // the current-connection check and are ignored.
        Connection old = connection;
        connection = null;
        if (old != null) {
            old.recycle();
        }
        AlTau1a_calbero.AlteBex_2.getInstance().startConnectTimer();
        privaLia.UrlManager.getInstance().select(urls, new privaLia.UrlManager.Callback() {
            @Override
            public void onSuccess(Connection connectionResult, Response response) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                AlTau1a_calbero.AlteBex_2.getInstance().logConnectTime();
                // Override state is cleared only after a success, so later connects reuse the list
                // built with the override id.
                overridden = false;
                overrideId = null;
                url = connectionResult.getUrl();
                // This must be set before onOpen runs, because onOpen drops any socket that is not
                // the current connection.
                connection = connectionResult;
                connectionResult.setListener(WebSocketClient.this);
                WebSocketClient.this.onOpen(connectionResult, response);
            }

            @Override
            public void onFailure() {
                // The null socket passes the check in onClosed because connect set connection to
                // null before select.
                WebSocketClient.this.onClosed(null, 0, "");
            }
        });
    }

    boolean send(String data) {
        if (connection == null) return false;
        return connection.send(data);
    }

    public boolean sendRequest(KuDvdTK_calbero.ServerRequest request) {
        // Auth and handshake requests go out before login; any other request returns false until
        // Login reports a logged-in state.
        if (request instanceof prirelor.AuthRequest || request instanceof HandshakeRequest || Login.getInstance().isLoggedIn()) {
            return send(GsonHolder.getGson().toJson(request));
        } else {
            return false;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (connection != webSocket) return;
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_OPEN, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (connection != webSocket) return;
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        KuDvdTK_calbero.ServerMessage message = GsonHolder.getGson().fromJson(text, KuDvdTK_calbero.ServerMessage.class);
        // The raw text is stored on the parsed message before it is posted.
        message.json = text;
        event.EventBus.getInstance().post(event.EventKey.SERVER_MESSAGE, message);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) return;
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) return;
        onClosed();
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (connection != webSocket) return;
        onClosed();
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_FAILED, null);
    }

    /**
     * Takes effect on the next connect, which rebuilds the URL list; a non-empty stored uid still
     * takes precedence over this id.
     */
    public void setOverrideId(final String id) {
        overridden = true;
        overrideId = id;
    }
}
