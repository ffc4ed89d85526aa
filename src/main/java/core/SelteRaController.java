/*
 * Holds the SelteRa switch, endpoint and user id in one shared instance; each setter stores the
 * value it is given and writes it to the debug log.
 */
package core;

import com.appsflyer.DebugLog;

// Keeps the SelteRa state it is told: the switch, the endpoint and the user id.
public class SelteRaController {

    /**
     * Built when the class loads, so getInstance needs no null check.
     */
    private static final SelteRaController INSTANCE = new SelteRaController();
    public boolean enabled = false;
    public String endpoint;
    public String userId;

    public static SelteRaController getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        DebugLog.v("SelteRaController", "enabled " + enabled);
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        DebugLog.v("SelteRaController", "endpoint " + endpoint);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        DebugLog.v("SelteRaController", "userId " + userId);
    }
}
