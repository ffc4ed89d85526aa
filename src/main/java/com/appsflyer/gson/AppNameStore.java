package com.appsflyer.gson;

// What com.appsflyer.SdkStarter keeps (getStore): the app config's name it hands over at the start, with a
// flag (false).
public class AppNameStore {
    private static String name = "";
    private static boolean flag = false;

    public static void setName(String value, boolean on) {
        name = value;
        flag = on;
    }
}
