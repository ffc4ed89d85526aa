/*
 * Plain data holder whose two public string fields Gson maps through SerializedName annotations.
 */
package com.appsflyer;

import com.google.gson.annotations.SerializedName;

public class OrderData {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
}
