/*
 * A singleton holding the user profile and a separately set network settings object. setData
 * stores the profile and writes its storedId to preferences only when none is stored yet.
 * getStoredId reads the profile first and falls back to that preference. getUid returns an empty
 * string when no profile is set. getNetworkSettingsJson serializes the profile's networkConfig
 * with Gson, not the networkSettings field.
 */
package remoteconfig;

import model.UserInfo;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.SdkContext;

public class UserDataManager {

    private static UserDataManager INSTANCE = new UserDataManager();
    private UserInfo.Profile data;
    private UserInfo.NetworkSettings networkSettings = null;

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set config data
     */
    public void setData(UserInfo.Profile data) {
        this.data = data;

        // Keeps the first stored id: later profiles replace data but do not overwrite a non-empty
        // preference.
        if (TextUtils.isEmpty(util.PrefsUtil.getByKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ""))) {
            util.PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), data.storedId);
        }
    }

    /**
     * Get config data
     */
    public UserInfo.Profile getData() {
        return data;
    }

    /**
     * Get uid
     */
    public String getUid() {
        if (data != null) {
            return getData().uid;
        }
        return "";
    }

    /**
     * Get stored id
     */
    public String getStoredId() {
        if (data != null) {
            return data.storedId;
        }

        // Before any profile is set, this returns the id persisted by an earlier setData, or an
        // empty string.
        return util.PrefsUtil.getByKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    /**
     * Set network setting info
     */
    public void setNetworkSettings(UserInfo.NetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
    }

    /**
     * Get network setting info
     */
    public UserInfo.NetworkSettings getNetworkSettings() {
        return networkSettings;
    }

    /**
     * Get network setting info in json
     */
    public String getNetworkSettingsJson() {
        // Reads the profile's networkConfig, so setNetworkSettings has no effect on this result.
        if (data != null && data.networkConfig != null) {
            return GsonHolder.getGson().toJson(data.networkConfig);
        }
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }
}
