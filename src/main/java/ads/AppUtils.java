package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.m62yIbn_calbero_2;

public class AppUtils {

    public static Application getContext() {
        return m62yIbn_calbero_2.getContext();
    }

    public static boolean isSdkInitialized() {
        return m62yIbn_calbero_2.m62yIbn_calbero();
    }

    public static Handler getHandler() {
        return m62yIbn_calbero_2.getHandler();
    }

    public static Activity getActivity() {
        return m62yIbn_calbero_2.CrDdkZf_calbero();
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        return debuggable;
    }

}
