package dalbeRio;

// What ixmeFen.WebSocketClient adds to the server URLs: the user's id part, and a further path part.
public class SdkFlags {
    private static SdkFlags instance;

    public static boolean idInUrl = false;
    public static boolean pathInUrl = false;
    // the tracker's flag off at the start (com.appsflyer.SdkStarter)
    public static boolean trackerOff = false;

    public static SdkFlags getInstance() {
        if (instance == null) {
            instance = new SdkFlags();
        }
        return instance;
    }

    public boolean isIdInUrl() {
        return idInUrl;
    }

    public boolean isPathInUrl() {
        return pathInUrl;
    }

    public boolean isTrackerOff() {
        return trackerOff;
    }
}
