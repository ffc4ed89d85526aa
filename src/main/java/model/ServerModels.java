/*
 * Gson model of the server's network config: user id, token, a nested Auth with its own token, and
 * two NetworkSettings maps, each field read from the key its SerializedName gives.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ServerModels {
    public static class NetworkConfig {
        @SerializedName("uid")
        public long uid;
        @SerializedName("token")
        public String token;
        @SerializedName("auth")
        public Auth auth;
        @SerializedName("settings")
        public UserInfo.NetworkSettings settings;
        @SerializedName("selteRaConfig")
        public UserInfo.NetworkSettings selteRaConfig;
    }

    public static class Auth {
        @SerializedName("token")
        public String token;
    }
}
