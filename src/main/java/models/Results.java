/*
 * Models a list-valued response: BaseResponse typed with a List of Result, each Result carrying
 * id, name, score, location, status and a nested Header, bound by Gson SerializedName.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import network.BaseResponse;
import ObneVel.ObneVel_2;

public class Results extends BaseResponse<List<Results.Result>> {
    public static final String ID_KEY;
    public static final String TITLE_KEY;
    static {
        // Both keys are computed once, when the class initializes, through ObneVel_2.DallaRia.
        ID_KEY = ObneVel_2.DallaRia(new byte[]{}, "");
        TITLE_KEY = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    public class Result {
        @SerializedName("")
        public int id;
        @SerializedName("")
        public String name;
        @SerializedName("")
        public float score;
        @SerializedName("")
        public Geo.Point location;
        @SerializedName("")
        public int status;
        @SerializedName("")
        public Header header;
    }

    public class Header {
        @SerializedName("")
        public String title;
    }
}
