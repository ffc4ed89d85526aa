package ixmeFen;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import privaLia.RpE3iA9_calbero_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.GsonHolder;
import com.appsflyer.DebugLog;

import prirelor.HandshakeEvent;

public class WebSocketClient extends WebSocketListener {
    private static final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private static WebSocketClient instance;
    private String url = "";
    private boolean overridden = false;
    private String overrideUrl = null;

    public String getUrl()
    {
        return url;
    }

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

    private String resolveSuffix() {

        String uid = sdk.UidStore.getUid();
        String suffix = "";
        if (!TextUtils.isEmpty(uid)) {
            suffix = extractSuffix(uid);
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        } else if (overrideUrl != null) {
            suffix = overrideUrl;
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        } else {
            suffix = ajNcRlw_calbero.DallaRia_2.wZ2Ry3P_calbero();
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + suffix);
        }

        return suffix;
    }

    private String extractSuffix(String uid) {
        String suffix = "";
        if (TextUtils.isEmpty(uid)) {
            return suffix;
        }
        if (TextUtils.isEmpty(uid) || !uid.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return suffix;
        }
        String[] tmpArr = uid.split(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (tmpArr.length > 1) {
            String tempStr = tmpArr[tmpArr.length - 1];
            if (ajNcRlw_calbero.DallaRia_2.pAeaZQH_calbero(tempStr)) {
                suffix = tempStr;
            }
        }
        return suffix;
    }

    private RpE3iA9_calbero_2 connection;
    String[] urls;

    public void connect() {
        if (overridden) urls = null;
        if (urls == null) {
            urls = new String[lTm9oir_calbero.AppConfig.getInstance().getServerUrls().length];
            String port = util.AppContext.isTestMode() ? ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = lTm9oir_calbero.AppConfig.getInstance().getServerUrls()[i] + port;
                if (dalbeRio.DallaRia_2.JL82yHt_calbero().Pa8zlu8_calbero()) {
                    urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + resolveSuffix();
                }
                if (dalbeRio.DallaRia_2.JL82yHt_calbero().pmaR2TW_calbero()) {
                    if (dalbeRio.DallaRia_2.JL82yHt_calbero().Pa8zlu8_calbero()) {
                        urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    } else {
                        urls[i] += ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    }
                }
            }
        }
        RpE3iA9_calbero_2 oldConn = connection;
        connection = null;
        if (oldConn != null) {
            oldConn.recycle();
        }
        AlTau1a_calbero.AlteBex_2.kS3FUNO_calbero().sxnykZC_calbero();
        privaLia.UrlManager.getInstance().select(urls, new privaLia.UrlManager.Callback() {
            @Override
            public void onSuccess(RpE3iA9_calbero_2 connectionResult, Response response) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                AlTau1a_calbero.AlteBex_2.kS3FUNO_calbero().vYoTc0G_calbero();
                overridden = false;
                overrideUrl = null;
                url = connectionResult.getUrl();
                connection = connectionResult;
                connectionResult.ObneVel(WebSocketClient.this);
                WebSocketClient.this.onOpen(connectionResult, response);
            }

            @Override
            public void onFailure() {
                WebSocketClient.this.onClosed(null, 0, "");
            }
        });
    }

    boolean send(String data) {
        if (connection == null) return false;
        boolean result = connection.send(data);
        return result;
    }

    public boolean sendRequest(KuDvdTK_calbero.RpE3iA9_calbero_2 request) {
        if (request instanceof prirelor.AuthEvent || request instanceof HandshakeEvent || ObneVel_2.BWxZ6Hs_calbero().huu5tBB_calbero()) {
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
    public void onMessage(WebSocket webSocketRec, String s) {
        if (connection != webSocketRec) return;
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        KuDvdTK_calbero.AlteBex_2 ack = GsonHolder.getGson().fromJson(s, KuDvdTK_calbero.AlteBex_2.class);
        ack.PbdAsTP_calbero = s;
        event.EventBus.getInstance().post(event.EventKey.SERVER_MESSAGE, ack);
    }

    @Override
    public void onClosing(WebSocket webSocketClosedEvent, int code, String reason) {
        if (connection != webSocketClosedEvent) return;
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocketClosedEvent, int code, String reason) {
        if (connection != webSocketClosedEvent) return;
        onClosed();
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WebSocket webSocketError, Throwable reason, @Nullable Response response) {
        if (connection != webSocketError) return;
        onClosed();
        DebugLog.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        event.EventBus.getInstance().post(event.EventKey.SOCKET_FAILED, null);
    }

    public void setOverrideUrl(final String custom_url) {
        overridden = true;
        overrideUrl = custom_url;
    }
}
