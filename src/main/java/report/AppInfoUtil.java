/*
 * Static helpers that read facts about the running app and device: the APK's ZIP comment, the OS
 * release, the locale language, the version name and code, the package name and the debug flag.
 * The version lookups go through getPackageInfo, which returns null when PackageManager cannot
 * find the package.
 */
package report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class AppInfoUtil {

    public static String getZipComment(Context context) {
        // getPackageCodePath points at the installed APK, which is a ZIP archive, so its
        // archive-level comment can be read.
        File f = new File(context.getPackageCodePath());
        try {
            // Below KitKat, or when opening the file throws IOException, the method falls through
            // to the ObneVel.ObneVel_2.DallaRia fallback value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipfile = new ZipFile(f)) {
                    return zipfile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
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
        int verCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long version code is turned into text and parsed as an int. A value beyond
                // int range, or a null PackageInfo, throws, and the empty catch leaves verCode at
                // 0.
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {
        }
        return verCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }


    public static PackageInfo getPackageInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
