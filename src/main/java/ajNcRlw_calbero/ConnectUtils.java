package ajNcRlw_calbero;

import android.content.Context;
import android.text.TextUtils;

// Ids put at the end of the server URL (ixmeFen.WebSocketClient): the default one, and whether a uid's last part is one.
// Whether the network is up (AlroTix.VelmeTro) forwards to utils.DeviceInfo.
public class ConnectUtils {
    public static String defaultId = "";

    public static String getDefaultId() {
        return defaultId;
    }

    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }

    public static boolean isNetworkAvailable(Context context) {
        return utils.DeviceInfo.isNetworkAvailable(context);
    }
}
