/*
 * Reads a boolean or string from a JSON object through org.json's opt methods, with the caller's
 * default for an absent key.
 */
package util;

import org.json.JSONObject;

public class JsonUtil {
    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }
}
