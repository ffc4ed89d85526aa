package lTm9oir_calbero;

import android.text.TextUtils;

// The app config: the game server's WebSocket URLs (ixmeFen.WebSocketClient), set by the app's setup
// as one text, separated by spaces.
public class ObneVel_2 {
    private static ObneVel_2 instance;

    public static String serverUrls = "";

    public static ObneVel_2 H95u0gT_calbero() {
        if (instance == null) {
            instance = new ObneVel_2();
        }
        return instance;
    }

    public String[] Thrlxxq_calbero() {
        String urls = serverUrls.trim();
        return TextUtils.isEmpty(urls) ? new String[0] : urls.split("\\s+");
    }
}
