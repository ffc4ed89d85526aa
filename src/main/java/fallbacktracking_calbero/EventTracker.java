package fallbacktracking_calbero;

// telsavio.SdkFacade's fallback route to the ad-channel event tracker: a tracker of its own, kept
// apart from the primary one (tracking_calbero.EventTracker), working as it does.
public class EventTracker extends tracking_calbero.EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }
}
