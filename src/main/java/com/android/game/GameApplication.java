package com.android.game;

import android.app.Application;

import com.appsflyer.m62yIbn_calbero_2;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        m62yIbn_calbero_2.init(this);
    }
}
