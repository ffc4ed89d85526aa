package com.appsflyer;

// Tags the SDK config (config.ConfigManager) starts with.
public class ConfigTags {
    public static String[] tags = new String[0];
}
