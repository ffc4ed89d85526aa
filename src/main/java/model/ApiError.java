/*
 * Gson model for an error response whose payload is a single message string.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ApiError extends network.BaseResponse<ApiError.Detail> {
    public static class Detail {
        @SerializedName("")
        public String message;
    }
}
