package brirolio;

import account_calbero.UserInfo;

import websocket_calbero.Socket;
import websocket_calbero.SocketListener;
import websocket_calbero.SocketResponse;

import bytes_calbero.ByteData;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.CQstqSQ_calbero_2;
import com.appsflyer.CrDdkZf_calbero_2;
import com.appsflyer.KGBHjOu_calbero_2;
import com.appsflyer.SNokUL7_calbero_2;

import connector_calbero.Connection;

import handler_calbero.SocketEventHandler;

import prirelor.HandshakeEvent;

import strings_calbero.StringDecoder;

public class SocketManager extends SocketListener {
    private String url = "";
    private Connection connection;
    private static String TAG = "";
    String[] urls;
    private boolean forced = false;
    private String forcedId = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * URL of the current connection.
     */
    public String getUrl() {
        return url;
    }

    private static SocketManager instance;

    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public void init() {
        SocketEventHandler.getInstance().init();
    }

    private String getId() {
        String id;
        String uid = UserInfo.getUid();
        if(!TextUtils.isEmpty(uid)) {
            id = parseId(uid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + id);
        } else if(forcedId != null) {
            id = forcedId;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + id);
        } else {
            id = util_calbero.IdUtils.getDefaultId();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + id);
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
        } else if (!TextUtils.isEmpty(uid) && uid.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] tags = uid.split(StringDecoder.decode(new byte[]{}, ""));
            if (tags.length > 1) {
                String idd = tags[tags.length - 1];
                if (util_calbero.IdUtils.isValidId(idd)) {
                    return idd;
                }
            }
        }
        return id;
    }

    public void connect() {
        if (urls == null) {
            urls = new String[config_calbero.ServerConfig.getInstance().getServerUrls().length];
            String rpRelative = util_calbero.ContextUtils.useAlternatePath(com.appsflyer.m62yIbn_calbero_2.getContext()) ?
                    StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = config_calbero.ServerConfig.getInstance().getServerUrls()[i] + rpRelative + StringDecoder.decode(new byte[]{}, "")
                        + StringDecoder.decode(new byte[]{}, "") + KGBHjOu_calbero_2.xzoSGk4_calbero();
                util_calbero.Logger.d(TAG, urls[i]);
            }
        }

        Connection old = connection;
        connection = null;
        if (old != null) {
            // clear the field first, so that a close callback from the old connection is ignored
            old.recycle();
        }
        stats_calbero.ConnectTimer.getInstance().start();
        connector_calbero.Connector.getInstance().connect(urls, new connector_calbero.Connector.Callback() {
            @Override
            public void onConnected(Connection connection, SocketResponse response) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                stats_calbero.ConnectTimer.getInstance().stop();
                forced = false;
                forcedId = null;
                url = connection.getUrl();
                SocketManager.this.connection = connection;
                connection.setListener(SocketManager.this);
                SocketManager.this.onOpen(connection, response);
            }

            @Override
            public void onFailed() {
                SocketManager.this.onClose(null, 0, "");
            }
        });
    }


    boolean send(String message) {
        Socket socket = connection;
        if (socket == null) {
            return false;
        }
        return socket.send(message);
    }

    public boolean sendMessage(event_calbero.Event event) {
        if (!(event instanceof prirelor.AuthEvent) && !(event instanceof HandshakeEvent) &&
                !LoginState.getInstance().isLoggedIn()) {
            return false;
        }
        String message = CrDdkZf_calbero_2.iwgit77_calbero().toJson(event);
        return send(message);
    }

    /**
     * Sends raw bytes over the current connection.
     */
    public boolean sendBytes(byte[] messageBytes) {
        try {
            if (connection == null) {
                return false;
            }
            return connection.send(ByteData.of(messageBytes));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * WebSocket 连接成功
     */
    @Override
    public void onOpen(Socket socket, SocketResponse response) {
        if (connection != socket) {
            return;
        }
        SNokUL7_calbero_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        SocketEventHandler.getInstance().onConnected();
    }

    @Override
    public void onMessage(Socket socket, ByteData ds) {
        if (connection != socket) {
            return;
        }
        SocketEventHandler.getInstance().onMessage(ds);
    }

    @Override
    public void onClosing(Socket socket, int code, String reason) {
        if (connection != socket) {
            return;
        }
        SNokUL7_calbero_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClose(Socket socket, int code, String reason) {
        if (connection != socket) {
            return;
        }
        onClosed();
        SNokUL7_calbero_2.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);
        SocketEventHandler.getInstance().onClosed(code, reason);
        notify_calbero.NotificationCenter.getInstance().post(notify_calbero.Notifications.SOCKET_CLOSED, null);
        CQstqSQ_calbero_2.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(Socket socket, Throwable t, @Nullable SocketResponse response) {
        if (connection != socket) {
            return;
        }
        onClosed();
        SNokUL7_calbero_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        SocketEventHandler.getInstance().onError(StringDecoder.decode(new byte[]{}, ""));
        notify_calbero.NotificationCenter.getInstance().post(notify_calbero.Notifications.SOCKET_FAILED, null);
        CQstqSQ_calbero_2.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());
    }

    public void setForcedId(String id) {
        this.forced = true;
        this.forcedId = id;
    }
}
