/*
 * Gives one shared entry point whose methods forward their arguments straight to the IconManager
 * singleton, so the listener, show, close, hide and open calls all act on IconManager's own state.
 * parse is the only method with logic of its own: it drops the JSON on devices below Android 5.0
 * (Lollipop).
 */
package interactive;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.IconManager;

public class InteractiveAdManager {

    private static final InteractiveAdManager INSTANCE = new InteractiveAdManager();

    public static InteractiveAdManager getInstance() {
        return INSTANCE;
    }

    private InteractiveAdManager() {

    }

    public void setListener(InteractiveAdListener listener) {
        IconManager.getInstance().setListener(listener);
    }

    public void openInteractive(String itemId) {
        IconManager.getInstance().openInteractive(itemId);
    }

    public void show(Activity activity, String itemId, int x, int y, int width, int height) {
        IconManager.getInstance().show(activity, itemId, x, y, width, height);
    }

    public void close(String itemId) {
        IconManager.getInstance().close(itemId);
    }

    public void hideInteractive(String itemId) {
        IconManager.getInstance().hideInteractive(itemId);
    }

    public void parse(String json) {
        // Below API 21 nothing is parsed, so IconManager never receives the data on those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        IconManager.getInstance().parse(json);
    }

}
