package ixmeFen;

// The user's login state: until logged in, the socket sends only auth and handshake requests.
public class ObneVel_2 {
    private static ObneVel_2 instance;

    public static boolean loggedIn = false;

    public static ObneVel_2 BWxZ6Hs_calbero() {
        if (instance == null) {
            instance = new ObneVel_2();
        }
        return instance;
    }

    public boolean huu5tBB_calbero() {
        return loggedIn;
    }
}
