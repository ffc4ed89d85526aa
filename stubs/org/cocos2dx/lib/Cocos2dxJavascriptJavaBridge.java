// Stand-in for the Cocos2d-x bridge into the game's JavaScript: the engine is not part of this project.
// It prints each script that native code sends to the game.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        System.out.println("evalString: " + value);
        return 0;
    }
}
