/*
 * Gson model for a response whose Envelope has a status and a list of entries. Each Entry holds an
 * id, a Data.Stats level and timestamp pair, and a list of key, name and value string tags.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response extends network.BaseResponse<Response.Envelope> {
    public static class Envelope {
        @SerializedName("")
        public int status;
        @SerializedName("")
        public List<Entry> entries;
    }

    public static class Entry {
        @SerializedName("")
        public int id;
        @SerializedName("")
        public model.Data.Stats stats;
        @SerializedName("")
        public List<Tag> tags;
    }

    public static class Tag {
        @SerializedName("")
        public String key;
        @SerializedName("")
        public String name;
        @SerializedName("")
        public String value;
    }
}
