package interactive;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.RenvaDor_2;

public class InteractiveAdManager {

    private static final InteractiveAdManager INSTANCE = new InteractiveAdManager();

    public static InteractiveAdManager getInstance() {
        return INSTANCE;
    }

    private InteractiveAdManager() {

    }

    public void setListener(InteractiveAdListener listener) {
        RenvaDor_2.XRGvvR6_calbero().DallaRia(listener);
    }

    public void openInteractive(String userId) {
        RenvaDor_2.XRGvvR6_calbero().openInteractive(userId);
    }

    public void show(Activity activity, String userId, int container, int adWidth, int adHeight, int padding) {
        RenvaDor_2.XRGvvR6_calbero().DallaRia(activity, userId, container, adWidth, adHeight, padding);
    }

    public void setUserId(String userId) {
        RenvaDor_2.XRGvvR6_calbero().cyreTor(userId);
    }

    public void reportError(String userId) {
        RenvaDor_2.XRGvvR6_calbero().ctLDSan_calbero(userId);
    }

    public void trackEvent(String s) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        RenvaDor_2.XRGvvR6_calbero().eIs2N7R_calbero(s);
    }

}
