package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.appsflyer.CrashReporter;

// Passes the game activity's lifecycle (velmetro.AdManager) on to the modules that take it: the
// crash reporter and the attribution bridge on resume and pause.
public class LifecycleDispatcher {
    private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

    public static LifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstance) {
    }

    public void onActivityResumed(Activity activity) {
        CrashReporter.onResume(activity);
        com.appsflyer.AdjustBridge.onResume();
    }

    public void onActivityPaused(Activity activity) {
        CrashReporter.onPause(activity);
        com.appsflyer.AdjustBridge.onPause();
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
