package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Network helpers of the reconnect policy.
public class NetworkUtils {
    // The active network's type (ConnectivityManager.TYPE_*), -1 when there is none.
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getType() : -1;
    }
}
