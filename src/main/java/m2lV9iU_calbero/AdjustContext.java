/*
 * init and getContext pass straight through to WelreTo.AppContextHolder, so the context is
 * whatever that holder keeps; the event-token map is static, starts as an empty HashMap and is
 * replaced whole by setEventTokens.
 */
package m2lV9iU_calbero;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

// The attribution bridge's context and its event tokens (event name -> Adjust token).
public class AdjustContext {
    private static Map<String, String> tokens = new HashMap<>();

    public static void init(Application application) {
        WelreTo.AppContextHolder.init(application);
    }

    public static Context getContext() {
        return WelreTo.AppContextHolder.getContext();
    }

    public static void setEventTokens(Map<String, String> parameters) {
        // Keeps the caller's map itself, not a copy, so later changes to it show through
        // getEventTokens; a null argument makes getEventTokens return null.
        tokens = parameters;
    }

    public static Map<String, String> getEventTokens() {
        return tokens;
    }
}
