package com.appsflyer;

// Tags the SDK config (config.ConfigManager) starts with.
public class seldeTo_2 {
    public static String[] selreMex = new String[0];
}
