package models;

import java.util.Map;

import org.json.JSONObject;

import base.Model;
import strings.StringDecoder;
import util.JsonUtil;

public class Config extends Model<Config.Data> {

    public static class Data {
        @iRrSGon_calbero.AlteBex_2("")
        public long timestamp;
        @iRrSGon_calbero.AlteBex_2("")
        public String token;
        @iRrSGon_calbero.AlteBex_2("")
        public Meta meta;
        @iRrSGon_calbero.AlteBex_2("")
        public Settings settings;
        @iRrSGon_calbero.AlteBex_2("")
        public Endpoint link;
        @iRrSGon_calbero.AlteBex_2("")
        public rules.Rules.Link rule = null;
        @iRrSGon_calbero.AlteBex_2("")
        public Map<String, Object> extras;
    }

    public class Settings {
        @iRrSGon_calbero.AlteBex_2("")
        public boolean enabled = false;
        @iRrSGon_calbero.AlteBex_2("")
        public String apiKey;
        @iRrSGon_calbero.AlteBex_2("")
        public String region;

        public void parse(Settings defaults, JSONObject json) {
            if (json != null) {
                try {
                    enabled = JsonUtil.getBoolean(json, StringDecoder.decode(new byte[]{}, ""), enabled);
                    apiKey = JsonUtil.getString(json, StringDecoder.decode(new byte[]{}, ""), apiKey);
                    region = JsonUtil.getString(json, StringDecoder.decode(new byte[]{}, ""), region);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class Meta {
        @iRrSGon_calbero.AlteBex_2("")
        public String title;
    }

    public class Endpoint {
        @iRrSGon_calbero.AlteBex_2("")
        public String label;
        @iRrSGon_calbero.AlteBex_2("")
        public String url;
        @iRrSGon_calbero.AlteBex_2("")
        public int mode = 1;
        @iRrSGon_calbero.AlteBex_2("")
        public int version = 2;
    }
}
