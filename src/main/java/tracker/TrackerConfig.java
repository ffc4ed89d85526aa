package tracker;

// The tracker's app key, and whether its SDK (the uploading backend) is on.
class TrackerConfig {
    private static String appKey;

    static String getAppKey() {
        return appKey;
    }

    static void setAppKey(String key) {
        appKey = key;
    }

    static boolean isSdkEnabled() {
        return sdk.GlobalFlags.enabled;
    }
}
