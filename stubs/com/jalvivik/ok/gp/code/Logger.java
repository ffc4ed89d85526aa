// A stand-in for the OkSpin ad SDK's internals (com.jalvivik.ok.gp, not rebuilt here): its log.
package com.jalvivik.ok.gp.code;

import android.util.Log;

public class Logger {
    public static void error(String message) {
        Log.e("OkSpin", message);
    }

    public static void info(String message) {
        Log.i("OkSpin", message);
    }
}
