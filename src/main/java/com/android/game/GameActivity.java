package com.android.game;

import android.os.Bundle;

import com.appsflyer.SdkContext;

import org.cocos2dx.lib.Cocos2dxActivity;

import AlteBex.AdsFacade;

import setup.AdSetup;

public class GameActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkContext.setActivity(this);
        // the game's activity, that the LayaAir bridge (AlroTix.VelmeTro) opens its links, debugger and icons on
        velmetro.AdManager.getInstance().activity = this;
        AdsFacade.getInstance().init(this, findViewById(android.R.id.content));
        // the Cocos2d-x game's ad setup: the ads' events and the install's channel go to the game's script
        AdSetup.getInstance().init(this, findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkContext.setActivity(this);
        SdkContext.foreground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkContext.foreground = false;
    }
}
