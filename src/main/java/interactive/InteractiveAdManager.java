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

    public void openInteractive(String userId) {
        IconManager.getInstance().openInteractive(userId);
    }

    public void show(Activity activity, String userId, int container, int adWidth, int adHeight, int padding) {
        IconManager.getInstance().show(activity, userId, container, adWidth, adHeight, padding);
    }

    public void setUserId(String userId) {
        IconManager.getInstance().close(userId);
    }

    public void reportError(String userId) {
        IconManager.getInstance().hideInteractive(userId);
    }

    public void trackEvent(String s) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        IconManager.getInstance().parse(s);
    }

}
