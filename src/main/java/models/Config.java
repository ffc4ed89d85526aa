/*
 * Models a configuration response: BaseResponse typed with Data, whose fields Gson binds by
 * SerializedName. Data nests Meta, Settings, Endpoint and a rule object beside a timestamp, token
 * and extras map, and Settings can also load from an org.json JSONObject.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.json.JSONObject;

import network.BaseResponse;
import ObneVel.ObneVel_2;
import util.JsonUtil;

public class Config extends BaseResponse<Config.Data> {

    public static class Data {
        @SerializedName("")
        public long timestamp;
        @SerializedName("")
        public String token;
        @SerializedName("")
        public Meta meta;
        @SerializedName("")
        public Settings settings;
        @SerializedName("")
        public Endpoint link;
        @SerializedName("")
        public rules.Rules.Link rule = null;
        @SerializedName("")
        public Map<String, Object> extras;
    }

    public class Settings {
        @SerializedName("")
        public boolean enabled = false;
        @SerializedName("")
        public String apiKey;
        @SerializedName("")
        public String region;

        /**
         * A null json leaves every field unchanged; otherwise each field's current value goes to
         * JsonUtil as the third argument. An exception is printed and swallowed, so fields set
         * before it keep their new values.
         */
        public void parse(Settings defaults, JSONObject json) {
            if (json != null) {
                try {
                    enabled = JsonUtil.getBoolean(json, ObneVel_2.DallaRia(new byte[]{}, ""), enabled);
                    apiKey = JsonUtil.getString(json, ObneVel_2.DallaRia(new byte[]{}, ""), apiKey);
                    region = JsonUtil.getString(json, ObneVel_2.DallaRia(new byte[]{}, ""), region);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class Meta {
        @SerializedName("")
        public String title;
    }

    public class Endpoint {
        @SerializedName("")
        public String label;
        @SerializedName("")
        public String url;
        /**
         * Starts at 1, and version at 2, until deserialization or code overwrites them.
         */
        @SerializedName("")
        public int mode = 1;
        @SerializedName("")
        public int version = 2;
    }
}
