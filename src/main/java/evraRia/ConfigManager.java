/*
 * Holds one shared remote configuration, taken either from a parsed server response or lazily from
 * a saved file, and offers typed lookups over its values map. handleResponse stores the response's
 * config and passes its event map, app config and ad sections as JSON to other singletons.
 * saveResponse separately writes the raw config object through AppHelper.saveFile, and loadConfig
 * reads one back through AppHelper.loadFile. getConfig is the common entry point and reads the
 * file only while the in-memory config is null, so a config set by handleResponse wins. Lookups
 * fall back to the caller's default when there is no config, no values map or no matching key.
 */
package evraRia;

import model.Data;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.SdkContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    private static final ConfigManager INSTANCE;
    /**
     * Stays null until handleResponse supplies a config or the lazy file load in getConfig
     * succeeds.
     */
    private Data.Config config;
    private String cachedKey;
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    public ConfigManager() {
        this.config = null;
        this.cachedKey = "";
    }

    static {
        // Built once in the static initializer; the constructor is still public, so any other
        // instance keeps its own separate config.
        INSTANCE = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * A response whose data has no config keeps the config already held, then fills it from the
     * file if it is still null.
     */
    public void handleResponse(Data responseDto) {

        if (responseDto.data == null) {
            return;
        }

        if (responseDto.data.config != null) {
            this.config = responseDto.data.config;
        }

        // Called for its side effect of loading the saved config when none came with this
        // response.
        getConfig();

        if (this.config != null && this.config.version != null) {
            try {
                // Each event entry's inner map is reduced to the single value under one fixed key,
                // so {a:{k:v}} becomes {a:v}, or {a:null} when the inner map lacks that key. Any
                // exception, for example a null adjustEvents, is swallowed so the sections below
                // still run.
                Iterator<Map.Entry<String, Map<String, String>>> configMap = this.config.adjustEvents.entrySet().iterator();
                Map newMap = new HashMap<>();
                while (configMap.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = configMap.next();
                    newMap.put(entry.getKey(), entry.getValue().get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
                }

                // AdjustBridge.setParameters is called only when at least one event entry was
                // read.
                if (!newMap.isEmpty()) {
                    com.appsflyer.AdjustBridge.setParameters(newMap);
                }

            } catch (Exception ex) {
            }
        }

        // Each section is serialized back to JSON with the shared Gson and handed on only when it
        // is non-null and non-empty.
        if (this.config != null && this.config.version != null) {

            if (this.config.appConfig != null && !this.config.appConfig.isEmpty()) {
                lTm9oir_calbero.AppConfig.getInstance().setConfig(GsonHolder.getGson().toJson(this.config.appConfig));
            }
            else {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                // A missing or empty appConfig clears the AppConfig state with an empty string
                // instead of leaving the previous value.
                lTm9oir_calbero.AppConfig.getInstance().resetConfig("");
            }

            if (this.config.rewardedConfig != null && !this.config.rewardedConfig.isEmpty()) {
                AlteBex.AdsFacade.getInstance()
                        .handleRewardedConfig(GsonHolder.getGson().toJson(this.config.rewardedConfig));
            }
            else if (this.config.rewardedConfigFallback != null && !this.config.rewardedConfigFallback.isEmpty()) {
                AlteBex.AdsFacade.getInstance().handleRewardedConfig(GsonHolder.getGson().toJson(this.config.rewardedConfigFallback));
            } else {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            }

            if (this.config.interstitialConfig != null && !this.config.interstitialConfig.isEmpty()) {
                AlteBex.AdsFacade.getInstance().handleInterstitialConfig(GsonHolder.getGson().toJson(this.config.interstitialConfig));
            } else {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            }

            if (this.config.bannerConfig != null && !this.config.bannerConfig.isEmpty()) {
                AlteBex.AdsFacade.getInstance().handleBannerConfig(GsonHolder.getGson().toJson(this.config.bannerConfig));
            } else {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            }

            if (this.config.newbyearConfig != null && !this.config.newbyearConfig.isEmpty()) {
                AlteBex.AdsFacade.getInstance().newbyearParseConfig(GsonHolder.getGson().toJson(this.config.newbyearConfig));
            } else {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            }
        }
        else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        }
    }

    /**
     * Persists only the config object, and only when it carries a non-empty version string. It
     * does not change the in-memory config, and parse failures are printed rather than thrown.
     */
    public void saveResponse(String content) {
        try {
            JSONObject resultObject = new JSONObject(content);
            JSONObject data = resultObject.getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

            // This inner try keeps a failure while reading config apart from a failure while
            // reading the outer data object.
            try {

                if (data.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    JSONObject config = data.getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (config.has(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        String version = config.getString(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (!TextUtils.isEmpty(version)) {
                            String configJson = config.toString();
                            if (!TextUtils.isEmpty(configJson)) {
                                ajNcRlw_calbero.AppHelper.saveFile(SdkContext.getContext(),
                                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), configJson, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Data.Config getConfig() {
        if (this.config == null) {
            this.config = loadConfig();
        }

        return this.config;
    }

    /**
     * Returns 0.0f when there is no config, no threshold, or reading it fails.
     */
    public float getThreshold() {
        try {
            if (getConfig() != null && this.config.threshold != null) {
                return this.config.threshold.value;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0.0f;
    }

    /**
     * Returns null when the file is empty or missing, or when the parsed config has no version.
     * getConfig then stays null and tries the file again on its next call.
     */
    private Data.Config loadConfig() {
        String configJson = ajNcRlw_calbero.AppHelper.loadFile(SdkContext.getContext(),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(configJson)) {
            Data.Config config = GsonHolder.getGson().fromJson(configJson, Data.Config.class);
            if (config != null && config.version != null) {
                return config;
            }
        }

        return null;
    }

    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Only "true" or "false", in any case, parse directly. Any other text is deliberately thrown
     * into the numeric path, where exactly 1.0 gives true and any other number gives defaultValue.
     * So "1" and "1.0" give true, "0" gives defaultValue rather than false, and "yes" fails both
     * parses and also gives defaultValue.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Map<String, Object> values = null;

        Data.Config config = getConfig();
        if (config != null && config.values != null) {
            values = config.values;
        }

        if (values != null && values.containsKey(key)) {
            String value = values.get(key).toString();
            try {
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) throw new NumberFormatException(value);
                return Boolean.parseBoolean(value);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    double doubleValue = Double.parseDouble(value);
                    if (doubleValue == 1.0) {
                        return true;
                    }
                    return defaultValue;
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
        }
        else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + key);
            return defaultValue;
        }

        return defaultValue;
    }

    /**
     * A value such as "2.5" gives 2.5f. Unparsable text is printed and gives defaultValue.
     */
    public float getNumberValue(String key, float defaultValue) {

        Map<String, Object> values = null;
        Data.Config config = getConfig();
        if (config != null && config.values != null) {
            values = config.values;
        }

        if (values != null && values.containsKey(key)) {
            String value = values.get(key).toString();
            try {
                return Float.parseFloat(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + key);
            return defaultValue;
        }


        return defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        Map<String, Object> values = null;
        Data.Config config = getConfig();
        if (config != null && config.values != null) {
            values = config.values;
        }

        if (values != null && values.containsKey(key)) {

            // A key that maps to null makes toString throw here, which is caught and gives
            // defaultValue.
            try {
                return values.get(key).toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + key);
            return defaultValue;
        }


        return defaultValue;
    }

    /**
     * rawValues takes precedence over rawValuesFallback. The result is null when there is no
     * config or neither map is set.
     */
    public Map<String, Object> getRawValues (){
        if (getConfig() != null){
            if (getConfig().rawValues != null){
                return getConfig().rawValues;
            }
            else if (getConfig().rawValuesFallback != null){
                return getConfig().rawValuesFallback;
            }
        }

        return null;
    }
}
