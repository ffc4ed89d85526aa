package ajNcRlw_calbero;

import android.content.Context;

// The app's store page (AlroTix.VelmeTro.openAppInPlay, when the script names none): the store's link
// prefix, a hidden string, and the app's package.
public class ObneVel_2 {

    public static String WelreTo(Context context) {
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + context.getPackageName();
    }
}
