package com.appsflyer;

// A subscription the player holds: its product id and when it expires (ms).
public class xzoSGk4_calbero_2 {
    public String id;
    public long expireTime;
}
