// Stand-in for Cocos Creator's bridge into the game's JavaScript: the engine is not part of this project.
// It prints each script that native code sends to the game.
package com.cocos.lib;

public class CocosJavascriptJavaBridge {

    public static int evalString(String value) {
        System.out.println("evalString: " + value);
        return 0;
    }
}
