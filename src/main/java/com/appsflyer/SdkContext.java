package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

import WelreTo.AppContextHolder;
import util.AppContext;

/**
 * Holds the app context, the main handler, the current activity and the foreground flag.
 * The Application sets the context, the Activity the rest.
 */
public class SdkContext {

    public static boolean foreground = false;

    private static Application application;
    private static Activity activity;

    // the events' tracking flag (telsavio.SdkFacade)
    public static boolean trackingEnabled = false;

    private static long startTime = 0;

    public static void init(Application app) {
        startTime = SystemClock.elapsedRealtime();
        application = app;
        AppContextHolder.init(app);
        AppContext.init(app, false);
    }

    public static Application getContext() {
        return application;
    }

    public static Handler getHandler() {
        return AppContextHolder.getHandler();
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    // the time since the app's start, in ms (telsavio.SdkFacade's timed events)
    public static long getTimeSinceStart() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
