/*
 * Static shortcuts that forward to SdkContext for the application, main handler and current
 * activity, plus a check of the app's debuggable flag.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.SdkContext;

public class AppUtils {

    public static Application getContext() {
        return SdkContext.getContext();
    }

    public static boolean isSdkInitialized() {
        return SdkContext.isInitialized();
    }

    public static Handler getHandler() {
        return SdkContext.getHandler();
    }

    public static Activity getActivity() {
        return SdkContext.getActivity();
    }

    public static boolean isDebuggable(Context context) {
        // The mask keeps only the debuggable bit, so other set flags do not affect the result.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

}
