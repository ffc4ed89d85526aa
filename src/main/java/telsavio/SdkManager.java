package telsavio;

import android.app.Activity;

import com.appsflyer.SdkContext;

// What the engine bridges ask the SDK: the running activity, the script prefix to use and whether the bridge is on.
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    public boolean jsBridgeEnabled = true;

    public static SdkManager getInstance() {
        return instance;
    }

    // Nothing in the SDK sets another prefix mode or a custom prefix: the bridges use their default prefix.
    public int getPrefixMode() {
        return 0;
    }

    public String getCustomPrefix() {
        return null;
    }

    public Activity getActivity() {
        return SdkContext.getActivity();
    }
}
