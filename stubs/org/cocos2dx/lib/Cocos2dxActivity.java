// Stand-in for the Cocos2d-x engine's activity: the game engine is not part of this project.
// There is no GL thread here, so work for it runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
