/*
 * Gson model for a response whose Group payload is a list of rows, each pairing an integer id with
 * an index.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page extends network.BaseResponse<Page.Group> {
    public static class Group {
        @SerializedName("")
        public List<Row> rows;
    }

    public static class Row {
        @SerializedName("")
        public int id;
        @SerializedName("")
        public int index;
    }
}
