/*
 * Gson model for a response whose Group payload has a description, a status code and a list of
 * Info records. Each Info describes one item by currency, type, rate, decimal count, symbol, icon
 * URL and weight. Wrapper reuses Info unchanged as its own payload.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Meta extends network.BaseResponse<Meta.Group> {
    public static class Group {
        @SerializedName("")
        public String description;
        @SerializedName("")
        public List<Info> infos;
        @SerializedName("")
        public int status;
    }

    public static class Info {
        @SerializedName("")
        public String currency;
        @SerializedName("")
        public String title;
        @SerializedName("")
        public String type;
        @SerializedName("")
        public float rate;
        @SerializedName("")
        public int decimals;
        @SerializedName("")
        public String description;
        @SerializedName("")
        public int id;
        @SerializedName("")
        public String symbol;
        @SerializedName("")
        public String iconUrl;
        @SerializedName("")
        public float weight;
    }
}
