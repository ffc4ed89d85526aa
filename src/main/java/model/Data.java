package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Data extends network.BaseResponse<Plan.Holder> {
    public static class Wrapper {
        @SerializedName("")
        public String token = null;
        @SerializedName("")
        public Config config = null;
    }

    public class Config {
        @SerializedName("")
        public String version;
        @SerializedName("")
        public Map<String, Map<String, String>> headers = null;
        @SerializedName("")
        public Map<String, Object> flags = null;
        @SerializedName("")
        public Map<String, Object> extraFlags = null;
        @SerializedName("")
        public Map<String, Object> extraLists = null;
        @SerializedName("")
        public Map<String, Object> extraMaps = null;
        @SerializedName("")
        public Map<String, List<Option>> byKey;
        @SerializedName("")
        public Map<String, List<Option>> byName;
        @SerializedName("")
        public Map<String, List<Option>> byId;
        @SerializedName("")
        public Map<String, Object> properties;
        @SerializedName("")
        public Map<String, List<Entry>> entries;
        @SerializedName("")
        public Map<String, Stats> stats;
        @SerializedName("")
        public Rate rate;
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

    public class Rate {
        @SerializedName("")
        public float ratio = 0.0f;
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
