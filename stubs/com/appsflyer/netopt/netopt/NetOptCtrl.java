// Stand-in for the NetOpt network-optimisation SDK's controller (an outside SDK that no registry
// serves): it keeps the last SelteRa config and uid it is told, and the last activity event it
// is told (velmetro.AdManager), and logs them.
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    public String selteRaConfig;
    public String uid;
    public String activityEvent;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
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
}
