package com.appsflyer;

import android.content.Context;

public class KGBHjOu_calbero_2 {

    public static boolean appIdentifierEnabled = false;

    public static boolean ObneVel(Context context) {
        return appIdentifierEnabled;
    }
}
