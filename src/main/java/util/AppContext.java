/*
 * Keeps the Application and a test-mode flag in static fields set by init. init also reads the
 * app's debuggable flag and switches LogUtil logging to match.
 */
package util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The class that helps get the system context return the system environment.
 * 这是一个获取系统上下文的类，返回系统环境。
 */

public class AppContext {
    private static Application context = null;
    private static boolean debuggable = false;
    private static boolean testMode = false;

    /**
     * Must run before getContext is used, because until then getContext returns null.
     */
    public static void init(Application application, boolean testmode) {
        context = application;
        testMode = testmode;

        debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        LogUtil.setDebug(AppContext.debuggable);
    }

    public static Application getContext() {
        return context;
    }

    public static boolean isTestMode() {
        return testMode;
    }

}
