package com.appsflyer;

import com.google.gson.Gson;

// The shared Gson instance.
public class CrDdkZf_calbero_2 {
    private static final Gson GSON = new Gson();

    public static Gson iwgit77_calbero() {
        return GSON;
    }
}
