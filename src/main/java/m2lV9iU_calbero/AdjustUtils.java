/*
 * Static forwarders to cyreTor.CommonUtils for the debuggable check and for string and long
 * preference reads and writes, plus putJson, which adds one value to a JSONObject and prints the
 * JSONException instead of throwing it.
 */
package m2lV9iU_calbero;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import cyreTor.CommonUtils;

// The attribution bridge's helpers: debuggable check, prefs, and a JSON put that skips failures.
public class AdjustUtils {
    public static boolean isDebuggable(Context context) {
        return CommonUtils.isDebuggable(context);
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        CommonUtils.putAndCommitKey(context, key, value);
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        CommonUtils.putAndCommitKey(context, key, value);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        return CommonUtils.getByKey(context, key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        return CommonUtils.getByKey(context, key, defaultValue);
    }

    /**
     * JSONObject.put throws for a null key or a NaN or infinite number; such a value is then left
     * out and the caller gets no signal.
     */
    public static void putJson(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
