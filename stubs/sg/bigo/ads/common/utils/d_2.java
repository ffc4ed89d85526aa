// Stand-in for the BIGO Ads SDK's screen utilities (sg.bigo.ads.common.utils.d): c(Context), whose result its caller drops.
package sg.bigo.ads.common.utils;

import android.content.Context;

public final class d_2 {
    public static void c(Context context) {
    }
}
