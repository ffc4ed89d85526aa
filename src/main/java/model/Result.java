/*
 * Gson model for a response whose Item payload reports a status, a numeric code, a description and
 * a type string.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class Result extends network.BaseResponse<Result.Item> {
    public static class Item {
        @SerializedName("")
        public int status;
        @SerializedName("")
        public int code;
        @SerializedName("")
        public String description;
        @SerializedName("")
        public String type;
    }
}
