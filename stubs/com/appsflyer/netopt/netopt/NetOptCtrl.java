// Stand-in for the NetOpt network-optimisation SDK's controller (an outside SDK that no registry
// serves): it logs its start (init, com.appsflyer.SdkStarter) and keeps the Application; it keeps the last SelteRa config and uid it is told, and the last activity event it
// is told (velmetro.AdManager), and logs them; it keeps the SelteRa listener, which it tells when
// the run or a test switches net-opt on or off (enable).
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    public String selteRaConfig;
    public String uid;
    public String activityEvent;
    public Application application;
    private NetOptListener selteRaListener;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        Log.i("NetOptCtrl", "init");
    }

    public void setSelteRaConfig(String config, String uid) {
        this.selteRaConfig = config;
        this.uid = uid;
        Log.i("NetOptCtrl", "setSelteRaConfig " + config + " uid=" + uid);
    }

    public void onActivityStarted(Activity activity) {
        activityEvent("started", activity);
    }

    public void onActivityResumed(Activity activity) {
        activityEvent("resumed", activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activityEvent("destroyed", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityEvent("result " + requestCode + " " + resultCode, activity);
    }

    private void activityEvent(String event, Activity activity) {
        activityEvent = event + " " + activity.getClass().getSimpleName();
        Log.i("NetOptCtrl", activityEvent);
    }

    public void setSelteRaListener(NetOptListener listener) {
        this.selteRaListener = listener;
    }

    // the SDK switches net-opt on or off, and tells the listener
    public void enable(boolean on) {
        Log.i("NetOptCtrl", "enable " + on);
        if (selteRaListener != null) {
            selteRaListener.onEnable(on);
        }
    }
}
