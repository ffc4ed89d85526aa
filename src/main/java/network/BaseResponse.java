/*
 * Generic envelope: Gson fills data as type T, plus message and timestamp, from the keys their
 * SerializedName annotations give.
 */
package network;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("")
    public T data;

    @SerializedName("")
    public String message;

    @SerializedName("")
    public long timestamp;
}
