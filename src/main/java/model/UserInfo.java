package model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UserInfo {
    public static class Profile {
        @SerializedName("uid")
        public String uid;
        @SerializedName("storedId")
        public String storedId;
        @SerializedName("networkConfig")
        public NetworkSettings networkConfig;
    }

    // The network settings as the server sends them, key by key.
    public static class NetworkSettings extends HashMap<String, Object> {
    }
}
