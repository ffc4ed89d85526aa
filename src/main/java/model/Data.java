package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Data extends network.BaseResponse<Data.Wrapper> {
    public static class Wrapper {
        @SerializedName("")
        public String gKO0T4D_calbero = null;
        @SerializedName("")
        public Config TeTr9hI_calbero = null;
    }

    public class Config {
        @SerializedName("")
        public String version;
        @SerializedName("")
        public Map<String, Map<String, String>> TUnnbpS_calbero = null;
        @SerializedName("")
        public Map<String, Object> U4cpPeF_calbero = null;
        @SerializedName("")
        public Map<String, Object> ZH4iVx7_calbero = null;
        @SerializedName("")
        public Map<String, Object> Y7a5oBZ_calbero = null;
        @SerializedName("")
        public Map<String, Object> uZ7MMRk_calbero = null;
        @SerializedName("")
        public Map<String, List<Option>> GG6oMHU_calbero;
        @SerializedName("")
        public Map<String, List<Option>> Z6U1zmx_calbero;
        @SerializedName("")
        public Map<String, List<Option>> GmHZZdr_calbero;
        @SerializedName("")
        public Map<String, Object> gE8JbpB_calbero;
        @SerializedName("")
        public Map<String, List<Entry>> GPao556_calbero;
        @SerializedName("")
        public Map<String, Stats> stats;
        @SerializedName("")
        public Rate sHMhmld_calbero;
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
        public float fdapAkb_calbero = 0.0f;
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
