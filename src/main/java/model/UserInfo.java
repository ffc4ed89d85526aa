package model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UserInfo {
    public static class Profile {
        @SerializedName("")
        public String uid;
        @SerializedName("")
        public String storedId;
        @SerializedName("")
        public NetworkSettings networkConfig;
    }

    // The network settings as the server sends them, key by key.
    public static class NetworkSettings extends HashMap<String, Object> {
    }
}
