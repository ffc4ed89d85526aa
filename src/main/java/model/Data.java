/*
 * Gson model for a configuration response. Wrapper carries one string and a Config. Config gathers
 * a version, string maps of event settings, loosely typed value maps and per-key lists of ad
 * placement records. Lists, Ref, Rate, Stats, Option and Entry are the leaf records that Config
 * refers to, and Response.Entry also reuses Stats.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Data extends network.BaseResponse<Data.Wrapper> {
    public static class Wrapper {
        /**
         * Both fields default to null, so readers must handle a payload in which either one is
         * absent.
         */
        @SerializedName("")
        public String gKO0T4D_calbero = null;
        @SerializedName("")
        public Config config = null;
    }

    /**
     * Config, Rate, Stats, Option and Entry are non-static inner classes, so constructing one in
     * Java code needs an enclosing Data instance.
     */
    public class Config {
        @SerializedName("")
        public String version;
        /**
         * Each outer key maps to its own string-to-string map, giving two lookups per value.
         */
        @SerializedName("")
        public Map<String, Map<String, String>> adjustEvents = null;
        @SerializedName("")
        public Map<String, Object> values = null;
        @SerializedName("")
        public Map<String, Object> rawValues = null;
        @SerializedName("")
        public Map<String, Object> rawValuesFallback = null;
        @SerializedName("")
        public Map<String, Object> appConfig = null;
        /**
         * rewardedConfigFallback, interstitialConfig and bannerConfig map keys to Option lists,
         * while rewardedConfig below maps its keys to Entry lists instead.
         */
        @SerializedName("")
        public Map<String, List<Option>> rewardedConfigFallback;
        @SerializedName("")
        public Map<String, List<Option>> interstitialConfig;
        @SerializedName("")
        public Map<String, List<Option>> bannerConfig;
        @SerializedName("")
        public Map<String, Object> newbyearConfig;
        @SerializedName("")
        public Map<String, List<Entry>> rewardedConfig;
        @SerializedName("")
        public Map<String, Stats> stats;
        @SerializedName("")
        public Rate threshold;
        @SerializedName("")
        public Lists lists;
    }

    public static class Lists {
        @SerializedName("")
        public List<Ref> first;
        @SerializedName("")
        public List<Ref> second;
    }

    public static class Ref {
        @SerializedName("")
        public String prefix;
        @SerializedName("")
        public String name;
    }

    /**
     * If the JSON does not supply the value, it stays at 0.0f.
     */
    public class Rate {
        @SerializedName("")
        public float value = 0.0f;
    }

    public class Stats {
        @SerializedName("")
        public int level;
        @SerializedName("")
        public long timestamp;
    }

    public class Option {
        @SerializedName("")
        public String label;
        @SerializedName("")
        public int end;
        @SerializedName("")
        public int size;
    }

    public class Entry {
        @SerializedName("")
        public int start;
        @SerializedName("")
        public int end;
        @SerializedName("")
        public String label;
    }
}
