/*
 * Built once at class load; every getGson call returns that same Gson.
 */
package com.appsflyer;

import com.google.gson.Gson;

// The shared Gson instance.
public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
