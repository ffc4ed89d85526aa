/*
 * Lazily created singleton; autoReconnect is static, so every caller shares one flag that starts
 * false.
 */
package config;

// App settings the reconnect policy reads.
public class AppSettings {
    private static AppSettings instance;

    public static boolean autoReconnect = false;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }
}
