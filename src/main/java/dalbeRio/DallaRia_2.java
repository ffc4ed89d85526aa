package dalbeRio;

// What ixmeFen.WebSocketClient adds to the server URLs: the user's id part, and a further path part.
public class DallaRia_2 {
    private static DallaRia_2 instance;

    public static boolean idInUrl = false;
    public static boolean pathInUrl = false;
    // the tracker's flag off at the start (com.appsflyer.SdkStarter)
    public static boolean trackerOff = false;

    public static DallaRia_2 JL82yHt_calbero() {
        if (instance == null) {
            instance = new DallaRia_2();
        }
        return instance;
    }

    public boolean Pa8zlu8_calbero() {
        return idInUrl;
    }

    public boolean pmaR2TW_calbero() {
        return pathInUrl;
    }

    public boolean Cnb2q4q_calbero() {
        return trackerOff;
    }
}
