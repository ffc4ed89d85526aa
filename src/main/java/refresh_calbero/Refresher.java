package refresh_calbero;

import com.appsflyer.DebugLog;

// What telsavio.SdkFacade.refresh asks on its primary route: a refresh logs that it was asked.
public class Refresher {
    private static final Refresher INSTANCE = new Refresher();

    public static Refresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        DebugLog.v(getClass().getName(), "refresh");
    }
}
