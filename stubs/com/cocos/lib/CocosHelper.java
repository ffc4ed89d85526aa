// Stand-in for Cocos Creator's helper: the engine is not part of this project.
// There is no game thread here, so work for it runs on the main looper.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
