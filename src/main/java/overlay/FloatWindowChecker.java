package overlay;

import android.app.Activity;
import android.provider.Settings;
import android.view.ViewGroup;

// Checks once the game activity is up whether the app may draw floating windows over other apps.
public class FloatWindowChecker {
    private static final FloatWindowChecker INSTANCE = new FloatWindowChecker();

    public boolean allowed = false;

    public static FloatWindowChecker getInstance() {
        return INSTANCE;
    }

    public void check(Activity activity, ViewGroup content) {
        allowed = Settings.canDrawOverlays(activity);
    }
}
