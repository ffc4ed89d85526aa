package telsavio;

import android.app.Activity;

import com.appsflyer.SdkContext;

// What the engine bridges ask the SDK: the running activity, the script prefix to use and whether the bridge is on.
public class SdkManager_calbero_2 {
    private static final SdkManager_calbero_2 instance = new SdkManager_calbero_2();

    public boolean jsBridgeEnabled_calbero = true;

    public static SdkManager_calbero_2 getInstance_calbero() {
        return instance;
    }

    // Nothing in the SDK sets another prefix mode or a custom prefix: the bridges use their default prefix.
    public int getPrefixMode_calbero() {
        return 0;
    }

    public String getCustomPrefix_calbero() {
        return null;
    }

    public Activity getActivity() {
        return SdkContext.getActivity();
    }
}
