package ajNcRlw_calbero;

import android.content.Context;

// The app's store page (AlroTix.VelmeTro.openAppInPlay, when the script names none): the Play Store's
// details link for the app's package.
public class PlayStore {

    public static String appDetailsUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
