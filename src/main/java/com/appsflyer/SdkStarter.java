package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;

public class SdkStarter {
    private static String TAG = "";

    static {
        TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    private static final com.appsflyer.gson.pelveRex_2 store = new com.appsflyer.gson.pelveRex_2();
    private static boolean started = false;

    public static com.appsflyer.gson.pelveRex_2 getStore() {
        return store;
    }

    public static void start(Application application, boolean debug) {
        String appId = lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().rkQyfuL_calbero();
        String devKey = lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().kP79DpV_calbero();
        start(application, debug, appId, devKey);
    }

    public static void start(Application application, boolean debug, String appId, String devKey) {
        if (started) {
            return;
        }
        started = true;
        WelreTo.KGBHjOu_calbero_2.setLogDebug(debug);
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                + lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().SxiQ8m5_calbero()
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        com.appsflyer.gson.pelveRex_2.AlteBex(lTm9oir_calbero.ObneVel_2.H95u0gT_calbero().SxiQ8m5_calbero(), false);
        ObneVel_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                AlTau1a_calbero.AlteBex_2.kS3FUNO_calbero().pBMtq02_calbero();
            }
        });
        AlTau1a_calbero.AlteBex_2.kS3FUNO_calbero().RenvaDor(application);

        if (dalbeRio.DallaRia_2.JL82yHt_calbero().Cnb2q4q_calbero()) {
            WelreTo.KGBHjOu_calbero_2.RpE3iA9_calbero(false);
        }

        ObneVel_2.init(application, devKey);
        CQstqSQ_calbero_2.init(application, appId);
        AlteBex.AlteBex_2.cyreTor().init(application);
        if (Config.isStateMatchOnO()) {
            NetOptCtrl.getInstance().init(application);
        }

        fenvaDor.ObneVel_2.UIR1VPI_calbero().init();

        if (Config.isEnabledA()) {
            event.EventBus.getInstance().init();
            ixmeFen.WebSocketClient.getInstance().init();
            dalbeRio.AlteBex_2.WoWGK5m_calbero().init();
            ixmeFen.ObneVel_2.BWxZ6Hs_calbero().init();
            ixmeFen.DallaRia_2.fRRMDpS_calbero().init();
            dalbeRio.ObneVel_2.z95P6u4_calbero().init();
            dalbeRio.RenvaDor_2.EtWmL81_calbero().init();
            dalbeRio.RpE3iA9_calbero_2.V2e67rq_calbero().init();
        } else {
            HurzEUN_calbero.ObneVel_2.swMXHJG_calbero().init();
            wzK3hEB_calbero.DallaRia_2.BYj0Th3_calbero().init();
            RpW8ta9_calbero.RenvaDor_2.ZjRnzhd_calbero().init();
            RpW8ta9_calbero.ObneVel_2.YC3rOM6_calbero().init();
            RpW8ta9_calbero.DallaRia_2.AGpedPf_calbero().init();
            wzK3hEB_calbero.RenvaDor_2.G4YscAq_calbero().init();
            wzK3hEB_calbero.ObneVel_2.bjbLMWN_calbero().init();
            wzK3hEB_calbero.AlteBex_2.TZr6sit_calbero().init();
        }

        SNokUL7_calbero_2.v(
                TAG,
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") +
                        ajNcRlw_calbero.AlteBex_2.getMetaData(
                                application,
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")
                        )
        );

        WelreTo.KGBHjOu_calbero_2.ObneVel(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new HashMap<String, Object>() {{
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }});
    }
}
