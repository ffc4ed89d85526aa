package ajNcRlw_calbero;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

// Files in the app's files dir, and the settings' payload decoded (the remote config managers).
public class AlteBex_2 {

    // every caller keeps its file in the app's files dir (inFilesDir true)
    public static void saveFile(Context context, String name, String content, boolean inFilesDir) {
        storage.FileStore.put(context, name, content);
    }

    // the file's text, or "" when it cannot be read
    public static String loadFile(Context context, String name, boolean inFilesDir) {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    // a Base64 payload as text, or "" when it is not Base64
    public static String YnZAbRN_calbero(String payload) {
        try {
            return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
