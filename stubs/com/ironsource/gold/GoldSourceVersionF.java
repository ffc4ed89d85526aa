// Stand-in for ironSource's SDK entry (com.ironsource.gold.GoldSourceVersionF): keeps its debug settings and logs its start.
package com.ironsource.gold;

import android.util.Log;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();
    private DebugSettings debugSettings;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        this.debugSettings = debugSettings;
        return this;
    }

    public void initialize(String appKey, String userId) {
        Log.i("ironSource", "initialize " + appKey + " " + userId + " " + debugSettings);
    }
}
