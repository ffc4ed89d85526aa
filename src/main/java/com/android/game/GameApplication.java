package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.appsflyer.SdkContext;

import telsavio.SdkFacade;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkContext.init(this);
        // The SDK's start (com.appsflyer.SdkStarter.start) is not called here: with its hidden prefs
        // keys all read as "", its attribution and crash-report inits stop the app (README).
        // The activities' lifecycle reaches the SDK's facade (the crash reporter, the attribution
        // bridge, NetOpt's listener and the event bus behind it).
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                SdkFacade.getInstance().onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                SdkFacade.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                SdkFacade.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                SdkFacade.getInstance().onActivityDestroyed(activity);
            }
        });
    }
}
