package ixmeFen;

import WelreTo.m62yIbn_calbero_2;

import I02mKvX_calbero.JtrLiOp_calbero_2;
import I02mKvX_calbero.TFkoy4M_calbero_2;
import I02mKvX_calbero.ctLDSan_calbero_2;

import privaLia.RpE3iA9_calbero_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.CrDdkZf_calbero_2;
import com.appsflyer.SNokUL7_calbero_2;

import utOiN4m_calbero.xzoSGk4_calbero_2;

public class WebSocketClient extends JtrLiOp_calbero_2 {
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
    }

    private String resolveSuffix() {

        String uid = m62yIbn_calbero_2.getUid();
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
            urls = new String[lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().Thrlxxq_calbero().length];
            String port = ajNcRlw_calbero.ObneVel_2.DallaRia(com.appsflyer.m62yIbn_calbero_2.getContext()) ? ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().Thrlxxq_calbero()[i] + port;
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
        privaLia.RenvaDor_2.ulOgn5r_calbero().ObneVel(urls, new privaLia.RenvaDor_2.DallaRia_2() {
            @Override
            public void ObneVel(RpE3iA9_calbero_2 connectionResult, ctLDSan_calbero_2 response) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                AlTau1a_calbero.AlteBex_2.kS3FUNO_calbero().vYoTc0G_calbero();
                overridden = false;
                overrideUrl = null;
                url = connectionResult.getUrl();
                connection = connectionResult;
                connectionResult.ObneVel(WebSocketClient.this);
                WebSocketClient.this.ObneVel(connectionResult, response);
            }

            @Override
            public void ELue4Ae_calbero() {
                WebSocketClient.this.DallaRia(null, 0, "");
            }
        });
    }

    boolean send(String data) {
        if (connection == null) return false;
        boolean result = connection.send(data);
        return result;
    }

    public boolean sendRequest(KuDvdTK_calbero.RpE3iA9_calbero_2 request) {
        if (request instanceof utOiN4m_calbero.AlteBex_2 || request instanceof xzoSGk4_calbero_2 || ObneVel_2.BWxZ6Hs_calbero().huu5tBB_calbero()) {
            return send(CrDdkZf_calbero_2.iwgit77_calbero().toJson(request));
        } else {
            return false;
        }
    }

    @Override
    public void ObneVel(TFkoy4M_calbero_2 webSocket, ctLDSan_calbero_2 response) {
        if (connection != webSocket) return;
        SNokUL7_calbero_2.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        WLqRl56_calbero.ObneVel_2.pDn3kC1_calbero().ObneVel(WLqRl56_calbero.DallaRia_2.qMpf6Zt_calbero, null);
    }

    @Override
    public void ObneVel(TFkoy4M_calbero_2 webSocketRec, String s) {
        if (connection != webSocketRec) return;
        SNokUL7_calbero_2.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        KuDvdTK_calbero.AlteBex_2 ack = CrDdkZf_calbero_2.iwgit77_calbero().fromJson(s, KuDvdTK_calbero.AlteBex_2.class);
        ack.PbdAsTP_calbero = s;
        WLqRl56_calbero.ObneVel_2.pDn3kC1_calbero().ObneVel(WLqRl56_calbero.DallaRia_2.bcKk8Sp_calbero, ack);
    }

    @Override
    public void ObneVel(TFkoy4M_calbero_2 webSocketClosedEvent, int code, String reason) {
        if (connection != webSocketClosedEvent) return;
        SNokUL7_calbero_2.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    public void DallaRia(TFkoy4M_calbero_2 webSocketClosedEvent, int code, String reason) {
        if (connection != webSocketClosedEvent) return;
        onClosed();
        SNokUL7_calbero_2.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        WLqRl56_calbero.ObneVel_2.pDn3kC1_calbero().ObneVel(WLqRl56_calbero.DallaRia_2.fp0UYwX_calbero, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void ObneVel(TFkoy4M_calbero_2 webSocketError, Throwable reason, @Nullable ctLDSan_calbero_2 response) {
        if (connection != webSocketError) return;
        onClosed();
        SNokUL7_calbero_2.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        WLqRl56_calbero.ObneVel_2.pDn3kC1_calbero().ObneVel(WLqRl56_calbero.DallaRia_2.GoYOBXT_calbero, null);
    }

    public void setOverrideUrl(final String custom_url) {
        overridden = true;
        overrideUrl = custom_url;
    }
}
