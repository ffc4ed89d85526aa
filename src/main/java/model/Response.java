package model;

import java.util.List;

public class Response extends network.BaseResponse<Response.Envelope> {
    public static class Envelope {
        @json.Key("")
        public int status;
        @json.Key("")
        public List<Entry> entries;
    }

    public static class Entry {
        @json.Key("")
        public int id;
        @json.Key("")
        public model.Data.Stats stats;
        @json.Key("")
        public List<Tag> tags;
    }

    public static class Tag {
        @json.Key("")
        public String key;
        @json.Key("")
        public String name;
        @json.Key("")
        public String value;
    }
}
