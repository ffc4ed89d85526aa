/*
 * Builds the SDK's startup settings: init first sets defaults from ConfigTags.tags and strings
 * produced by ObneVel_2.DallaRia, then, when FeatureFlags allows it and a usable cache exists,
 * overrides the app id, campaign id, channel and extra params with values from a JSON string kept
 * through PrefsUtil. loadCache fills cachedParams, hasValidCache reads it, and init calls them in
 * that order. saveCache and overwriteCache only write the stored string, so a new value takes
 * effect on the next init. The public getters read the single ConfigData held by the eagerly
 * created INSTANCE.
 */
package config;

import util.PrefsUtil;

import ObneVel.ObneVel_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FeatureFlags;
import com.appsflyer.ConfigTags;
import com.appsflyer.SdkContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    private final String TAG =
            ObneVel_2.DallaRia(new byte[]{},"");
    private final String KEY_SDK_KEY =
            ObneVel_2.DallaRia(new byte[]{},"");
    private final String KEY_APP_ID =
            ObneVel_2.DallaRia(new byte[]{},"");
    private final String KEY_USER_ID =
            ObneVel_2.DallaRia(new byte[]{},"");
    private final String KEY_CHANNEL =
            ObneVel_2.DallaRia(new byte[]{},"");

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {

    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private ConfigData data = new ConfigData();
    private Map<String, String> cachedParams = new HashMap<>();

    /**
     * Tests the FLAG_DEBUGGABLE bit of the host app's flags: when that bit is set the AND is
     * nonzero and this returns true; when it is clear the result is 0 and this returns false.
     */
    public boolean isDebug() {
        return (SdkContext.getContext().getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Turns a flat JSON object into a String map. It returns null for an empty or null input, and
     * also for any parse or read exception, even when some entries were already added, so callers
     * must handle null.
     */
    private Map<String, String> parseJson(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        Map<String, String> result;
        try {
            JSONObject object = new JSONObject(config);
            result = new HashMap<>();

            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Empty keys are dropped.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = object.has(key) ? object.getString(key) : "";
                // Entries whose value equals this DallaRia string are left out of the map.
                if (TextUtils.equals(value, ObneVel_2.DallaRia(new byte[]{},""))) {
                    continue;
                }
                result.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Replaces cachedParams only when the stored string parses to a non-empty map; an empty store,
     * bad JSON or an exception keeps the previous map, which starts out empty.
     */
    private void loadCache() {
        try {
            Context context = SdkContext.getContext();
            String config = PrefsUtil.getByKey(context, ObneVel_2.DallaRia(new byte[]{},""), "");
            if (TextUtils.isEmpty(config)) {
                return;
            }
            Map<String, String> result = parseJson(config);
            if (result == null || result.isEmpty()) {
                return;
            }
            cachedParams = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs loadCache to have run first, because it checks cachedParams as well as the stored
     * string: both the KEY_SDK_KEY and the KEY_CHANNEL entries must be non-empty.
     */
    private boolean hasValidCache() {
        Context context = SdkContext.getContext();
        String savCache = PrefsUtil.getByKey(context, ObneVel_2.DallaRia(new byte[]{},""), "");
        if (TextUtils.isEmpty(savCache)) {
            return false;
        }
        String sdkKey = cachedParams.get(KEY_SDK_KEY);
        if (TextUtils.isEmpty(sdkKey)) {
            return false;
        }
        String channel = cachedParams.get(KEY_CHANNEL);
        return !TextUtils.isEmpty(channel);
    }

    public void init() {
        // Must come before hasValidCache below, or the cache check would see only the map left
        // from an earlier load.
        loadCache();

        // Defaults are written first so that every field holds a value even when the cache branch
        // is skipped.
        data.setTags(ConfigTags.tags);
        data.setSdkKey(ObneVel_2.DallaRia(new byte[]{},""));
        data.setUserId(ObneVel_2.DallaRia(new byte[]{},""));
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{},""));
        data.setAppId(ObneVel_2.DallaRia(new byte[]{},""));
        data.setCampaignId("");
        data.setChannel(ObneVel_2.DallaRia(new byte[]{},""));
        data.setExtraParams(parseJson(ObneVel_2.DallaRia(new byte[]{},"")));

        // Both conditions must hold. For example, with the flag on and a cache that lacks the
        // KEY_CHANNEL entry, the defaults stay in place.
        if (FeatureFlags.isCachedConfigEnabled() && hasValidCache()) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{},""));
            // The app id is replaced only when the cached value is non-empty.
            String appId = cachedParams.get(KEY_SDK_KEY);
            if (!TextUtils.isEmpty(appId)) {
                data.setAppId(appId);
            }

            String cpId = cachedParams.get(KEY_USER_ID);
            // Unlike the app id, the campaign id and channel are set without a check, so a missing
            // entry makes them null.
            data.setCampaignId(cpId);

            String channel = cachedParams.get(KEY_APP_ID);
            data.setChannel(channel);

            // Stores the cachedParams map itself, so getExtraParams then returns that same map.
            data.setExtraParams(cachedParams);
        }

        if (isDebug()) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{},"") + data.describe());
        }
    }

    /**
     * Empty or null input is ignored, so an existing cache is never cleared here.
     */
    public void saveCache(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        Context context = SdkContext.getContext();
        PrefsUtil.putAndCommitKey(context, ObneVel_2.DallaRia(new byte[]{},""), config);
    }

    /**
     * Writes the value unconditionally, including an empty or null one.
     */
    public void overwriteCache(String config) {
        Context context = SdkContext.getContext();
        PrefsUtil.putAndCommitKey(context, ObneVel_2.DallaRia(new byte[]{},""), config);
    }

    public String getAppId() {
        return data.getAppId();
    }

    public String getCampaignId() {
        return data.getCampaignId();
    }

    public String getChannel() {
        return data.getChannel();
    }

    public Map<String, String> getExtraParams() {
        return data.getExtraParams();
    }

    public String[] getTags() {
        return data.getTags();
    }

    public String getSdkKey() {
        return data.getSdkKey();
    }

    public String getUserId() {
        return data.getUserId();
    }

    /**
     * A mutable holder for the values init sets. Its getters return the stored references, so a
     * caller can change the tags array or the extra-params map in place.
     */
    private class ConfigData {
        private String[] tags;
        private String sdkKey;
        private String userId;
        private String appId;
        private String campaignId;
        private String channel;
        private Map<String, String> extraParams;

        public String[] getTags() {
            return tags;
        }

        public void setTags(String[] tags) {
            this.tags = tags;
        }

        public String getSdkKey() {
            return sdkKey;
        }

        public void setSdkKey(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
        }

        /**
         * Builds a debug line from DallaRia separator strings and each field. String concatenation
         * and Arrays.toString print null fields as "null".
         */
        public String describe() {
            return ObneVel_2.DallaRia(new byte[]{},"") + appId + ObneVel_2.DallaRia(new byte[]{},"") + campaignId +
                    ObneVel_2.DallaRia(new byte[]{},"") + channel + ObneVel_2.DallaRia(new byte[]{},"") + extraParams +
                    ObneVel_2.DallaRia(new byte[]{},"") + Arrays.toString(tags) + ObneVel_2.DallaRia(new byte[]{},"") +
                    sdkKey + ObneVel_2.DallaRia(new byte[]{},"") + userId + "";
        }


    }
}
