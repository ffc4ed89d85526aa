/*
 * Gson model for a response whose payload holds a single integer time.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class Timing extends network.BaseResponse<Timing.Tick> {
    public static class Tick {
        @SerializedName("")
        public int time;
    }
}
