package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import WelreTo.AppUtils;

/**
 * Opens an icon ad's link (com.appsflyer.ad.newbyear.icon.IconAd): a URL in the browser, or an installed app,
 * else its URL.
 */
public class LinkOpener {

    public static void openUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Activity activity, String packageName, String url) {
        if (AppUtils.checkAppInstalled(activity, packageName)) {
            AppUtils.openApp(activity, packageName);
        } else if (!TextUtils.isEmpty(url)) {
            openUrl(activity, url);
        }
    }
}
