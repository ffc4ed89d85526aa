package com.appsflyer;

// A subscription the player holds: its product id and when it expires (ms).
public class ActiveSubscription {
    public String id;
    public long expireTime;
}
