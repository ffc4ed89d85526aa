package fallbackrefresh_calbero;

// telsavio.SdkFacade.refresh's fallback route: a refresher of its own beside refresh_calbero.Refresher.
public class Refresher extends refresh_calbero.Refresher {
    private static final Refresher INSTANCE = new Refresher();

    public static Refresher getInstance() {
        return INSTANCE;
    }
}
