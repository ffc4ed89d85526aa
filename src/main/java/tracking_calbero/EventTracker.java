package tracking_calbero;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.appsflyer.DebugLog;

// The ad-channel event tracker telsavio.SdkFacade feeds on its primary route: the channels the game's
// script sets, the user and the campaign, and the events by type: it keeps what it is told and logs the events.
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private final List<Integer> channels = new ArrayList<>();
    private String user = "";
    private String campaign = "";

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void setChannels(List<Integer> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
    }

    public void sendEvent(int type, Map<String, String> params) {
        DebugLog.v(getClass().getName(), type + " " + params + " " + channels + " " + user + " " + campaign);
    }

    public void sendEvent(int type, String value) {
        DebugLog.v(getClass().getName(), type + " " + value + " " + channels + " " + user + " " + campaign);
    }

    public void reset() {
        channels.clear();
        user = "";
        campaign = "";
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }
}
