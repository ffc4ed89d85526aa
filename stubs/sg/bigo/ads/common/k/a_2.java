// Stand-in for the BIGO Ads SDK's logger (sg.bigo.ads.common.k.a): writes a level, tag and message to the log.
package sg.bigo.ads.common.k;

import android.util.Log;

public final class a_2 {
    public static void a(int level, String tag, String message) {
        Log.println(level <= 0 ? Log.ERROR : Log.INFO, tag, message);
    }
}
