/*
 * Holds a static Context that init sets, plus a Handler tied to the main Looper for posting work
 * to the UI thread.
 */
package WelreTo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        AppContextHolder.context = context;
    }
}
