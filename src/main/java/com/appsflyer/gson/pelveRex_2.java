package com.appsflyer.gson;

// What com.appsflyer.SdkStarter keeps (getStore) and hands the app config's name at the start, with a
// flag (false). Nothing in the tree matches it and its caller tells no more of its work: it keeps both.
public class pelveRex_2 {
    private static String name = "";
    private static boolean flag = false;

    public static void AlteBex(String value, boolean on) {
        name = value;
        flag = on;
    }
}
