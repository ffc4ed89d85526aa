/*
 * Static helpers that read facts about the running app and device: the APK's zip comment, OS
 * release, default-locale language, version name and code, app identifier and debuggable flag.
 * getVerName and getVerCode both go through getPackageInfo, which returns null when the lookup by
 * the app's own package name fails, so both then throw a NullPointerException.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.Config;
import com.appsflyer.FeatureFlags;

import ObneVel.ObneVel_2;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppUtils {

    /**
     * Opens the installed APK at the package code path as a zip and returns its archive comment,
     * which ZipFile reports as null when none is set; before KitKat, or on an IOException, the
     * DallaRia value is returned instead.
     */
    public static String getApkComment(Context context) {
        File f = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zip = new ZipFile(f)) {
                    return zip.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ObneVel_2.DallaRia(new byte[]{}, "");
    }
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        // From P onward the long version code goes through its decimal string into an int, so a
        // value above Integer.MAX_VALUE makes parseInt throw NumberFormatException instead of
        // truncating.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()))
                : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }

    public static String getAppIdentifier(Context context) {
        if (FeatureFlags.isAppIdentifierEnabled(context)) {
            return Config.packageName;
        } else {
            return context.getPackageName();
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static boolean isDebuggable(Context context) {
        // Tests only the FLAG_DEBUGGABLE bit of the application flags; other bits set alongside it
        // make no difference.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
