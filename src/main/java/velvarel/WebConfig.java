package velvarel;

import android.os.Bundle;

// How web pages are opened (web_calbero.WebLauncher): the launch options, none unless the app sets them.
public class WebConfig {
    private static WebConfig instance;

    public static Bundle options = null;

    public static WebConfig getInstance() {
        if (instance == null) {
            instance = new WebConfig();
        }
        return instance;
    }

    public Bundle getOptions() {
        return options;
    }
}
