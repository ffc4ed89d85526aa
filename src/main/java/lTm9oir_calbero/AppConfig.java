package lTm9oir_calbero;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// The app config: the game server's WebSocket URLs (ixmeFen.WebSocketClient), set by the app's setup
// as one text, separated by spaces; and the config JSON the remote config hands over (setConfig), whose
// values its getters read under the keys in AlteBex.ConfigKeys.
public class AppConfig {
    private static AppConfig instance;

    public static String serverUrls = "";

    private JSONObject config = new JSONObject();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String[] getServerUrls() {
        String urls = serverUrls.trim();
        return TextUtils.isEmpty(urls) ? new String[0] : urls.split("\\s+");
    }

    // the config from its JSON; a text that is not JSON leaves the config as it was
    public void setConfig(String json) {
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // the config from a text: "" or one that is not JSON clears it
    public void resetConfig(String json) {
        config = new JSONObject();
        if (!TextUtils.isEmpty(json)) {
            setConfig(json);
        }
    }

    // the app id (com.appsflyer.SdkStarter: the crash reporter's key), the dev key (the attribution bridge's
    // app token) and the name the start logs and hands to com.appsflyer.gson.AppNameStore
    public String getAppId() {
        return config.optString(AlteBex.ConfigKeys.APP_ID);
    }

    public String getDevKey() {
        return config.optString(AlteBex.ConfigKeys.DEV_KEY);
    }

    public String getAppName() {
        return config.optString(AlteBex.ConfigKeys.APP_NAME);
    }

    // the ad SDKs' params (text values), or null when the config has none
    public Map<String, String> getAdParams() {
        JSONObject values = config.optJSONObject(AlteBex.ConfigKeys.AD_PARAMS);
        if (values == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, values.optString(key));
        }
        return params;
    }
}
