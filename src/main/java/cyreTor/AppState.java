package cyreTor;

import android.app.Activity;

public class AppState {

    public static String tag = "";

    public static Activity activity;
    public static ResultListener listener;
}
