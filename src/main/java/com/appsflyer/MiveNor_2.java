package com.appsflyer;

import com.google.gson.annotations.SerializedName;

public class MiveNor_2 {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
}
