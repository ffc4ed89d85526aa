package web_calbero;

import android.content.Context;

// The page opened when a notice names none (the app's own page), set by the app's setup.
public class UrlProvider {
    public static String defaultUrl = "";

    public static String getDefaultUrl(Context context) {
        return defaultUrl;
    }
}
