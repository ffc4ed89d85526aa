package web_calbero;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

// Opens a web page for the activity, with the launch options given.
public class WebLauncher {
    public static void open(Activity activity, String url, Bundle options) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), options);
    }
}
