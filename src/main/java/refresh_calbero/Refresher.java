package refresh_calbero;

import com.appsflyer.SNokUL7_calbero_2;

// What telsavio.SdkFacade.refresh asks on its primary route: a refresh logs that it was asked.
public class Refresher {
    private static final Refresher INSTANCE = new Refresher();

    public static Refresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        SNokUL7_calbero_2.v(getClass().getName(), "refresh");
    }
}
