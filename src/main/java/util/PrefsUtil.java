/*
 * Stores and reads typed values in one app-private SharedPreferences file, which is created lazily
 * on first use and cached in a static field for all later calls. Every put writes through commit,
 * so it blocks until the value is on disk. Every get falls back to the caller's default. A null
 * Context makes puts do nothing and makes gets return the default. dpToPx is a separate helper
 * that scales dp by the display density.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("ApplySharedPref")
public class PrefsUtil {

    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    private static SharedPreferences sharedPreferences;

    /**
     * Synchronized so that concurrent first calls create the instance only once. The file name is
     * the package name plus a fixed suffix, and the Context passed on the first call decides which
     * file is used.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName()+ObneVel.ObneVel_2.DallaRia(new byte[]{},
                    ""),Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if(context==null){
            return;
        }
        // commit writes synchronously on the calling thread; the SuppressLint above silences the
        // lint advice to use apply instead.
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if(context==null){
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if(context==null){
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if(context==null){
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if(context==null){
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        if(context==null){
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if(context==null){
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if(context==null){
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if(context==null){
            return defaultValue;
        }
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * defaultValue must be non-null whenever context is non-null, because it is unboxed to a
     * primitive for getBoolean.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if(context==null){
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Converts DP unit to pixel unit / 将DP单位转换为像素单位
     */
    public static int dpToPx(Context context, final int dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dpValue * scale);
    }
}
