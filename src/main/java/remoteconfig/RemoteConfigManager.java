/*
 * A process-wide singleton that keeps the fetched remote settings and a session holder, and merges
 * later updates into both. Each config update turns the enabled flag into actions: an event log,
 * NetOptCtrl configuration built from UserDataManager data, a SelteRaController toggle and a
 * stored preference. isEnabled falls back from the fetched config to the last applied flag and
 * then to the stored preference, whose default depends on whether a device id exists.
 * checkInitialState uses that fallback only while no config has arrived. Config merges reach the
 * session only if onSessionUpdate has already set it.
 */
package remoteconfig;

import core.SdkSettings;

import tracker.EventTracker;

import model.Plan;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    private static String TAG = "";
    public String endpoint;
    public Plan.Settings config = null;
    /**
     * Flag applied by the previous onConfigUpdate; it is compared with the new value to detect a
     * change, and isEnabled uses it as a fallback.
     */
    public boolean lastSelteRaEnabled = false;
    /**
     * Makes the first config update write the flag even when it matches the initial false, so a
     * stored value exists after that call.
     */
    private boolean keyStored = false;
    private Plan.Holder session = null;

    static {
        TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Get the shared instance
     */
    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set session payload
     */
    public void onSessionUpdate(Plan.Holder session, JSONObject config) {
        // Only the first holder is kept; later holders contribute their settings through merge.
        if (this.session == null) {
            this.session = session;
        }
        if (this.session.settings != null) {
            if (session.settings != null) {
                JSONObject payload = null;
                // If the key is absent, payload stays null and the merge below still runs with a
                // null payload.
                try {
                    payload = config.getJSONObject(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.session.settings.merge(session.settings,payload);
            }
        }
    }

    public Plan.Holder getSession() {
        return session;
    }

    /**
     * Set config with payload
     */
    public void onConfigUpdate(Plan.Settings config, JSONObject payload) {
        // The first call stores the object as given and does not touch the session; later calls
        // merge into it and then into the session settings.
        if (this.config == null) {
            this.config = config;
        } else {
            this.config.merge(config, payload);
            if (this.session != null && this.session.settings != null && this.config != null) {
                this.session.settings.merge(this.config, payload);
            }
        }
        // Covers a null argument on the first call, which leaves config unset.
        if (this.config == null) {
            return;
        }
        EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(this.config.enabled ? new byte[]{} : new byte[]{}, ""), true);


        // Apply the net-opt state only when it changed since the last update
        if (this.config.enabled != lastSelteRaEnabled) {

            // With the feature flag on, enabling passes the JSON network settings and uid, while
            // disabling or lacking network config passes an empty config; for example, false to
            // true with networkConfig present sends the JSON.
            if (com.appsflyer.FeatureFlags.isNetOptEnabled()) {
                if (this.config.enabled && UserDataManager.getInstance().getData() != null && UserDataManager.getInstance().getData().networkConfig != null) {
                    NetOptCtrl.getInstance().setSelteRaConfig(UserDataManager.getInstance().getNetworkSettingsJson(), UserDataManager.getInstance().getUid());

                } else {
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setSelteRaConfig("", UserDataManager.getInstance().getUid());

                }
            }


            EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(this.config.enabled ? new byte[]{} : new byte[]{}, ""), true);

            core.SelteRaController.getInstance().setEnabled(this.config.enabled);
            util.PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.config.enabled);

        } else {
            // When the flag stays false, the empty config is sent again on every update.
            if (!this.config.enabled && com.appsflyer.FeatureFlags.isNetOptEnabled()) {
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                NetOptCtrl.getInstance().setSelteRaConfig("", UserDataManager.getInstance().getUid());
            }
        }

        // Recorded after the actions, so the next call compares against this update.
        lastSelteRaEnabled = this.config.enabled;
        if (!keyStored) {
            util.PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.config.enabled);
            keyStored = true;
        }

        // lastSelteRaEnabled was just set to config.enabled, so this check reduces to
        // config.enabled.
        if (isEnabled()) {
            storage.FileStore.put(SdkContext.getContext(),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    /**
     * Store the endpoint and pass it to the net-opt controller
     */
    public void setEndpoint(String endpoint) {
        // A null or empty endpoint is ignored and the previous one is kept.
        if (!TextUtils.isEmpty(endpoint)) {
            this.endpoint = endpoint;
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + endpoint);
            core.SelteRaController.getInstance().setEndpoint(endpoint);
        }
    }

    /**
     * Get percentage, 100 when no valid value is configured
     */
    public float getPercentage() {
        // A negative ratio yields 100; for example, -1 gives 100f and 25 gives 25f. Values above
        // 100 pass through unchanged.
        return config != null && config.ratio >= 0 ? config.ratio : 100f;
    }

    /**
     * Applies the fallback state from isEnabled, and only before any config has been stored and
     * when the restore setting is on.
     */
    public void checkInitialState() {
        if (this.config == null && SdkSettings.getInstance().restoreSelteRaState) {
            boolean result = isEnabled();
            EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel.ObneVel_2.DallaRia(result ? new byte[]{} : new byte[]{}, ""), true);
            core.SelteRaController.getInstance().setEnabled(result);
        }
    }

    private boolean hasDeviceId() {
        String deviceId = com.appsflyer.AdjustBridge.getAdid();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + deviceId);
        if (!TextUtils.isEmpty(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * Check whether net-opt is enabled, from the fetched config or the stored value
     */
    public boolean isEnabled() {
        // Once config exists, a previously applied true still counts even if config.enabled is now
        // false.
        if (config != null) {
            return lastSelteRaEnabled || config.enabled;
        }

        // Without an initialized context, preferences cannot be read, so the last applied flag is
        // used.
        if (!SdkContext.isInitialized()) {
            return lastSelteRaEnabled;
        }

        boolean hasDeviceId = hasDeviceId();
        // The stored flag wins; with nothing stored, presence of a device id decides, so a
        // non-empty id gives true.
        return util.PrefsUtil.getByKey(SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), hasDeviceId);
    }

    public String getEndpoint() {
        return endpoint;
    }
}
