// Stand-in for the Cocos Creator engine's activity: the game engine is not part of this project.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
