package model;

import java.util.List;
import java.util.Map;

public class Data extends network.BaseResponse<Plan.Holder> {
    public static class Wrapper {
        @json.Key("")
        public String token = null;
        @json.Key("")
        public Config config = null;
    }

    public class Config {
        @json.Key("")
        public String version;
        @json.Key("")
        public Map<String, Map<String, String>> headers = null;
        @json.Key("")
        public Map<String, Object> flags = null;
        @json.Key("")
        public Map<String, Object> extraFlags = null;
        @json.Key("")
        public Map<String, Object> extraLists = null;
        @json.Key("")
        public Map<String, Object> extraMaps = null;
        @json.Key("")
        public Map<String, List<Option>> byKey;
        @json.Key("")
        public Map<String, List<Option>> byName;
        @json.Key("")
        public Map<String, List<Option>> byId;
        @json.Key("")
        public Map<String, Object> properties;
        @json.Key("")
        public Map<String, List<Entry>> entries;
        @json.Key("")
        public Map<String, Stats> stats;
        @json.Key("")
        public Rate rate;
        @json.Key("")
        public Lists lists;
    }

    public static class Lists {
        @json.Key("")
        public List<Ref> first;
        @json.Key("")
        public List<Ref> second;
    }

    public static class Ref {
        @json.Key("")
        public String prefix;
        @json.Key("")
        public String name;
    }

    public class Rate {
        @json.Key("")
        public float ratio = 0.0f;
    }

    public class Stats {
        @json.Key("")
        public int level;
        @json.Key("")
        public long timestamp;
    }

    public class Option {
        @json.Key("")
        public String label;
        @json.Key("")
        public int end;
        @json.Key("")
        public int size;
    }

    public class Entry {
        @json.Key("")
        public int start;
        @json.Key("")
        public int end;
        @json.Key("")
        public String label;
    }
}
