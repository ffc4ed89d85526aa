// Stand-in for the NetOpt network-optimisation SDK's controller (an outside SDK that no registry
// serves): it keeps the last SelteRa config and uid it is told, and logs them.
package com.appsflyer.netopt.netopt;

import android.util.Log;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    public String selteRaConfig;
    public String uid;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setSelteRaConfig(String config, String uid) {
        this.selteRaConfig = config;
        this.uid = uid;
        Log.i("NetOptCtrl", "setSelteRaConfig " + config + " uid=" + uid);
    }
}
