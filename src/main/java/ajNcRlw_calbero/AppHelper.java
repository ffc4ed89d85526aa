package ajNcRlw_calbero;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Files in the app's files dir, and the settings' payload decoded (the remote config managers).
// The LayaAir bridge (AlroTix.VelmeTro) also asks it for a hit of a probability, a JSON object's text values,
// its store and web links and whether an app is installed: those forward to the tree's helpers.
public class AppHelper {

    // every caller keeps its file in the app's files dir (inFilesDir true)
    public static void saveFile(Context context, String name, String content, boolean inFilesDir) {
        storage.FileStore.put(context, name, content);
    }

    // the file's text, or "" when it cannot be read
    public static String loadFile(Context context, String name, boolean inFilesDir) {
        String content = util.FileHelper.loadFile(context, name, inFilesDir);
        return content == null ? "" : content;
    }

    // a Base64 payload as text, or "" when it is not Base64
    public static String decodeBase64(String payload) {
        try {
            return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static boolean isHitProbability(float rate) {
        return cyreTor.CommonUtils.isHitProbability(rate);
    }

    // a JSON object's values as text, or null when the text is not a JSON object
    public static Map<String, String> parseJsonStrToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    // the app if it is installed, else its store page
    public static void openAppOrStore(Activity activity, String url, String packageName) {
        utils.LinkOpener.openApp(activity, packageName, url);
    }

    public static void openUrl(Activity activity, String url) {
        utils.LinkOpener.openUrl(activity, url);
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        return cyreTor.CommonUtils.checkAppInstalled(context, packageName);
    }
}
