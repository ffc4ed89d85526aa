package model;

import java.util.List;

public class Meta extends network.BaseResponse<Meta.Group> {
    public static class Group {
        @json.Key("")
        public String description;
        @json.Key("")
        public List<Info> infos;
        @json.Key("")
        public int status;
    }

    public static class Info {
        @json.Key("")
        public String currency;
        @json.Key("")
        public String title;
        @json.Key("")
        public String type;
        @json.Key("")
        public float rate;
        @json.Key("")
        public int decimals;
        @json.Key("")
        public String description;
        @json.Key("")
        public int id;
        @json.Key("")
        public String symbol;
        @json.Key("")
        public String iconUrl;
        @json.Key("")
        public float weight;
    }
}
