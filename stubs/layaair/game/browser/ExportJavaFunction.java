// Stand-in for the LayaAir engine's bridge back into the game's script: the engine is not part of this project.
// It prints each value that native code hands back to the script.
package layaair.game.browser;

public class ExportJavaFunction {

    // the script's callback (obj, as the script named it, and its method) gets the value
    public static void CallBackToJS(Object obj, String method, Object value) {
        System.out.println("CallBackToJS: " + obj + "." + method + "(" + value + ")");
    }
}
