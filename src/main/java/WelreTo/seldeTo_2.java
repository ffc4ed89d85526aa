package WelreTo;

// Switches read by the payloads.
public class seldeTo_2 {
    public static boolean vpnCheckEnabled;
}
