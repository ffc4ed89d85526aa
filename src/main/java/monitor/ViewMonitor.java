package monitor;

import android.app.Activity;
import android.view.ViewGroup;

// Keeps the activity and the ad container that velmetro.AdManager is started with.
public class ViewMonitor {
    private static final ViewMonitor INSTANCE = new ViewMonitor();

    private Activity activity;
    private ViewGroup container;

    public static ViewMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
}
