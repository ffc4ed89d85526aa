package RenvaDor;

// An ads module the facade (AlteBex.AdsFacade) starts at the app's start (init) and again once its
// Activity is up (onActivityReady); neither step does anything.
public class ObneVel_2 {
    private static final ObneVel_2 INSTANCE = new ObneVel_2();

    public static ObneVel_2 getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void onActivityReady() {
    }
}
