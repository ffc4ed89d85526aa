package core;

// Settings of the SDK: whether the stored SelteRa state is restored before a config arrives.
public class SdkSettings {

    private static final SdkSettings INSTANCE = new SdkSettings();
    public boolean restoreSelteRaState = false;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }
}
