package WelreTo;

// Switches read by the payloads.
public class PayloadFlags {
    public static boolean vpnCheckEnabled;
}
