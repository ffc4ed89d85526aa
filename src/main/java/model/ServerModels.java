package model;

import com.google.gson.annotations.SerializedName;

public class ServerModels {
    public static class NetworkConfig {
        @SerializedName("")
        public long uid;
        @SerializedName("")
        public String token;
        @SerializedName("")
        public Auth auth;
        @SerializedName("")
        public UserInfo.NetworkSettings settings;
        @SerializedName("")
        public UserInfo.NetworkSettings selteRaConfig;
    }

    public static class Auth {
        @SerializedName("")
        public String token;
    }
}
