/*
 * Keeps one process-wide copy of remote configuration, fills it from a server response or from
 * files written earlier, and answers typed lookups from it. handleResponse replaces the cached
 * wrapper and settings when the response carries them and decodes the settings' base64 payload. It
 * then passes the app config, event parameters and rewarded, interstitial and banner ad configs to
 * other singletons. saveFromJson writes two parts of a raw JSON document to files that
 * loadConfigFromFile and loadSettingsFromFile later read back. The getters load lazily from those
 * files, so lookups work before any response arrives.
 */
package PriveRa;

import GQAQ4aK_calbero.RemoteConfigResponse;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.SdkContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * Created eagerly; every caller of getInstance shares the two cached fields below.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Null until a response sets it or getConfig loads it from file; once it is non-null,
     * getConfig no longer reads the file.
     */
    private model.Data.Wrapper cachedConfig = null;
    private RemoteConfigResponse.Settings cachedSettings = null;

    /**
     * Holds the last non-empty decoded settings payload; a decode that yields empty text keeps the
     * previous value.
     */
    private String decodedPayload = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void handleResponse(RemoteConfigResponse response) {
        // A response without data changes nothing: no cache update and no calls to other
        // components.
        if (response.data == null) {
            return;
        }

        RemoteConfigResponse.ConfigData data = response.data;

        if (data.TeTr9hI_calbero != null) {
            // A response lacking this field keeps the previously cached config, which then still
            // drives the calls below.
            model.Data.Wrapper config = new model.Data.Wrapper();
            config.config = data.TeTr9hI_calbero;
            config.gKO0T4D_calbero = data.Gs9YJMp_calbero;
            cachedConfig = config;
        }

        // Settings are replaced only when both fields are non-empty, the same test
        // loadSettingsFromFile applies, so partial settings never overwrite complete ones.
        if (data.ta8Bp2V_calbero != null && !TextUtils.isEmpty(data.ta8Bp2V_calbero.gKO0T4D_calbero)
                && !TextUtils.isEmpty(data.ta8Bp2V_calbero.CUK91KT_calbero)) {
            cachedSettings = data.ta8Bp2V_calbero;
        }

        // Reads the field rather than getSettings, so settings from an earlier response are
        // decoded again, but saved settings are not loaded from file here.
        if (cachedSettings != null && !TextUtils.isEmpty(cachedSettings.CUK91KT_calbero)) {
            String content = ajNcRlw_calbero.AppHelper.decodeBase64(cachedSettings.CUK91KT_calbero);
            if (!TextUtils.isEmpty(content)) {
                decodedPayload = content;
                if (cyreTor.CommonUtils.isDebuggable(SdkContext.getContext())) {
                    Log.v(TAG, decodedPayload);
                }
            }
        }

        // The return value is unused; the call loads the saved config when neither this nor an
        // earlier response supplied one, so the steps below can use it.
        getConfig();

        // A missing or empty app config resets the target instead of leaving its previous config
        // in place.
        if (cachedConfig != null && cachedConfig.config != null
                && cachedConfig.config.appConfig != null
                && !cachedConfig.config.appConfig.isEmpty()) {
            lTm9oir_calbero.AppConfig.getInstance()
                    .setConfig(GsonHolder.getGson().toJson(cachedConfig.config.appConfig));
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            lTm9oir_calbero.AppConfig.getInstance().resetConfig("");
        }

        if (cachedConfig != null && cachedConfig.config != null && cachedConfig.config.adjustEvents != null
                && !cachedConfig.config.adjustEvents.isEmpty()) {
            // Any exception, such as an event whose inner map is null, abandons the whole loop, so
            // setParameters is not called for any event.
            try {
                // Each event's inner map is reduced to the value under one fixed key; for example
                // {"buy": {k: "abc", x: "y"}} becomes {"buy": "abc"}, and an event lacking that
                // key maps to null.
                Iterator<Map.Entry<String, Map<String, String>>> iterator = cachedConfig.config.adjustEvents.entrySet().iterator();
                Map map = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    map.put(entry.getKey(), entry.getValue().get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
                }
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustBridge.setParameters(map);
                }
            } catch (Exception e) {
                // malformed entries are ignored
            }
        }

        // Unlike the app config, a missing ad config only logs, and the ad facade keeps whatever
        // it had before.
        if (cachedConfig != null && cachedConfig.config != null && cachedConfig.config.rewardedConfigFallback != null
                && !cachedConfig.config.rewardedConfigFallback.isEmpty()) {
            AlteBex.AdsFacade.getInstance().handleRewardedConfig(GsonHolder.getGson().toJson(cachedConfig.config.rewardedConfigFallback));
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }

        if (cachedConfig != null && cachedConfig.config != null && cachedConfig.config.interstitialConfig != null
                && !cachedConfig.config.interstitialConfig.isEmpty()) {
            AlteBex.AdsFacade.getInstance().handleInterstitialConfig(GsonHolder.getGson().toJson(cachedConfig.config.interstitialConfig));
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }

        if (cachedConfig != null && cachedConfig.config != null && cachedConfig.config.bannerConfig != null
                && !cachedConfig.config.bannerConfig.isEmpty()) {
            AlteBex.AdsFacade.getInstance().handleBannerConfig(GsonHolder.getGson().toJson(cachedConfig.config.bannerConfig));
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    /**
     * If the outer JSON is invalid or lacks the nested object, the outer catch swallows the error
     * and nothing is saved; the two inner try blocks are independent, so a failure in the first
     * does not stop the second.
     */
    public void saveFromJson(String originJson) {
        try {
            JSONObject jsonObject = new JSONObject(originJson).getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            try {
                // Both keys must be present and the string must be non-empty; the saved file holds
                // only these two entries.
                if (jsonObject.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")) && jsonObject.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    JSONObject values = jsonObject.getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    String adGroup = jsonObject.getString(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(adGroup)) {
                        JSONObject localJson = new JSONObject();
                        localJson.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), values);
                        localJson.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adGroup);

                        String content = localJson.toString();
                        if (!TextUtils.isEmpty(content)) {
                            ajNcRlw_calbero.AppHelper.saveFile(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), content, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Without this nested object the method returns; the part above has already run by
                // then.
                if (!jsonObject.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return;
                }

                JSONObject configJson = jsonObject.getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

                // The nested object is saved unchanged only when it has both keys and the string
                // under the second is non-empty.
                if (!configJson.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                        || !configJson.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                        || TextUtils.isEmpty(configJson.getString(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")))) {
                    return;
                }

                String content = configJson.toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                ajNcRlw_calbero.AppHelper.saveFile(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), content, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the file is missing or unusable this returns null, and the next call tries the file
     * again.
     */
    public model.Data.Wrapper getConfig() {
        if (cachedConfig == null) {
            cachedConfig = loadConfigFromFile();
        }
        return cachedConfig;
    }

    public RemoteConfigResponse.Settings getSettings() {
        if (cachedSettings == null) {
            cachedSettings = loadSettingsFromFile();
        }
        return cachedSettings;
    }

    /**
     * The getConfig call fills cachedConfig, so reading the field directly afterwards is valid; 0f
     * is returned when no threshold exists.
     */
    public float getFloatSetting() {
        if (getConfig() != null && cachedConfig.config != null && cachedConfig.config.threshold != null) {
            return cachedConfig.config.threshold.value;
        }
        return 0f;
    }

    /**
     * Returns null for empty content or a parsed wrapper without config; malformed content makes
     * Gson throw, and that exception reaches the caller.
     */
    private model.Data.Wrapper loadConfigFromFile() {
        String content = ajNcRlw_calbero.AppHelper.loadFile(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            model.Data.Wrapper config = GsonHolder.getGson().fromJson(content, model.Data.Wrapper.class);
            if (config != null && config.config != null) {
                return config;
            }
        }
        return null;
    }

    private RemoteConfigResponse.Settings loadSettingsFromFile() {
        String content = ajNcRlw_calbero.AppHelper.loadFile(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            RemoteConfigResponse.Settings settings = GsonHolder.getGson().fromJson(content, RemoteConfigResponse.Settings.class);
            if (settings != null && !TextUtils.isEmpty(settings.gKO0T4D_calbero) && !TextUtils.isEmpty(settings.CUK91KT_calbero)) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Missing or unreadable entries count as false.
     */
    public boolean getEnableFunc(String name) {
        return getBooleanValue(name, false);
    }

    /**
     * "true" or "false" in any case parse directly; other text goes to a numeric check where
     * exactly 1 gives true; for example "1.0" gives true, while "0" or "2" give defaultValue
     * rather than false.
     */
    public boolean getBooleanValue(String name, boolean defaultValue) {
        model.Data.Wrapper config = getConfig();
        Map<?, ?> map = null;
        if (config != null && config.config != null && config.config.values != null) {
            map = config.config.values;
        }
        if (map != null && map.containsKey(name)) {
            String value = map.get(name).toString();
            try {
                // Throwing here sends non-boolean text into the catch block, which holds the
                // numeric fallback.
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) throw new NumberFormatException(value);
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    double doubleValue = Double.parseDouble(value);
                    if (doubleValue == 1) {
                        return true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return defaultValue;
        }

        // A missing key logs its name and yields the default.
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
        return defaultValue;
    }

    /**
     * Parses the value's text as a float: "2.5" gives 2.5f, "abc" gives defaultValue; a missing
     * key logs and returns the default.
     */
    public float getNumberValue(String name, float defaultValue) {
        model.Data.Wrapper config = getConfig();
        Map<?, ?> map = null;
        if (config != null && config.config != null && config.config.values != null) {
            map = config.config.values;
        }
        if (map != null && map.containsKey(name)) {
            String value = map.get(name).toString();

            try {
                return Float.parseFloat(value);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return defaultValue;
        }
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
        return defaultValue;
    }

    /**
     * Returns the stored value's toString, so non-string values come back in their string form.
     */
    public String getStringValue(String name, String defaultValue) {
        model.Data.Wrapper config = getConfig();
        Map<?, ?> map = null;
        if (config != null && config.config != null && config.config.values != null) {
            map = config.config.values;
        }
        if (map != null && map.containsKey(name)) {
            try {
                return map.get(name).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
            return defaultValue;
        }
    }

    /**
     * Prefers rawValues, then rawValuesFallback, else null; the map returned is the one held in
     * the cache, so changes made by the caller alter the cached config.
     */
    public Map<String, Object> getValuesMap() {
        final Map<String, Object> map;
        if (getConfig() != null && getConfig().config != null) {
            if (getConfig().config.rawValues != null) {
                map = getConfig().config.rawValues;
            } else if (getConfig().config.rawValuesFallback != null) {
                map = getConfig().config.rawValuesFallback;
            } else {
                map = null;
            }
        } else {
            map = null;
        }
        if (map == null) {
            return null;
        }
        return map;
    }
}
