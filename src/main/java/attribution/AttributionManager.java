/*
 * Eager singleton that holds one channel string; each onChannel call replaces the previous value,
 * null included.
 */
package attribution;

// Keeps the install's channel (setup.AdSetup).
public class AttributionManager {
    private static final AttributionManager INSTANCE = new AttributionManager();

    private String channel;

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void onChannel(String channel) {
        this.channel = channel;
    }
}
