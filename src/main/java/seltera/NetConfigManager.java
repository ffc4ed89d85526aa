/*
 * Holds the one network configuration received for the process and exposes its fields, with
 * fallbacks for when none has been set. Setting a config also saves its auth token to preferences
 * if none is stored yet. That lets getStoredToken return a token before any config arrives in a
 * later run.
 */
package seltera;

import model.ServerModels;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.SdkContext;

import util.PrefsUtil;

import ObneVel.ObneVel_2;

public class NetConfigManager {

    private static NetConfigManager INSTANCE = new NetConfigManager();

    public static NetConfigManager getInstance() {
        return INSTANCE;
    }

    private ServerModels.NetworkConfig netConfig;

    public void setNetworkConfig(ServerModels.NetworkConfig netConfig) {
        try {
            this.netConfig = netConfig;
            // The token saved earlier is kept, so a new token is written only while preferences
            // hold none.
            String token = PrefsUtil.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(token)) {
                //store token if none saved yet
                PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), netConfig.auth.token);
            }
        } catch (Exception e) {
            // Any failure, such as a config with a null auth object, is printed and swallowed.
            // netConfig has already been assigned by then.
            e.printStackTrace();
        }
    }

    public ServerModels.NetworkConfig getNetConfig() {
        return netConfig;
    }

    public long getUid() {
        if (netConfig != null) {
            return this.getNetConfig().uid;
        }
        return 0;
    }

    public String getToken() {
        if (netConfig != null) {
            return this.getNetConfig().token;
        }
        return "";
    }

    /**
     * Prefers the in-memory auth token, which is a different field from the one getToken returns.
     * Without a config it falls back to the persisted token.
     */
    public String getStoredToken() {
        if (netConfig != null) {
            return netConfig.auth.token;
        }
        return PrefsUtil.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    public model.UserInfo.NetworkSettings getSettings() {
        if (netConfig != null) {
            if (netConfig.settings != null) {
                return netConfig.settings;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Serializes only the selteRaConfig section to JSON, in the form passed to the network layer.
     */
    public String getSelteRaConfigJson() {
        if (netConfig != null && netConfig.selteRaConfig != null) {
            return GsonHolder.getGson().toJson(netConfig.selteRaConfig);
        }
        return ObneVel_2.DallaRia(new byte[]{}, "");
    }
}
