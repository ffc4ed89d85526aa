/*
 * Tracks whether the feature is enabled by combining server-sent settings with flags persisted in
 * preferences. It pushes each change to the controller, the event tracker and the network layer.
 * applyConfig merges each incoming config into the held one and reacts to changes of the enabled
 * flag against lastEnabled. Before any config arrives, isEnabled falls back to a persisted flag
 * that defaults to whether a device id exists, and syncState uses it to restore the controller at
 * startup.
 */
package seltera;

import core.SdkSettings;
import core.SelteRaController;

import tracker.EventTracker;

import model.Plan;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AdjustBridge;
import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import org.json.JSONObject;

import storage.FileStore;

import util.PrefsUtil;

import ObneVel.ObneVel_2;

public class SelteRaManager {
    private static String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    private static final SelteRaManager INSTANCE = new SelteRaManager();

    public static SelteRaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set by the first applyConfig call that gets past the null check, so that branch persists the
     * flag at most once per process.
     */
    private boolean keyStored = false;
    public Plan.Settings config = null;
    public boolean lastEnabled = false;
    /**
     * Set when the pre-config fallback in isEnabled reported enabled. applyConfig uses it to
     * disable the controller even though the flag did not change from lastEnabled.
     */
    private boolean cachedEnabled = false;

    /**
     * @param config        config obj
     * @param configTestIds passed on when merging into the current config
     */
    public void applyConfig(Plan.Settings config, JSONObject configTestIds) {
        // The first config is kept as given and later ones are merged into it, so this.config
        // keeps referring to the first object.
        if (this.config == null) {
            this.config = config;
        } else {
            //merge old config with new
            this.config.merge(config, configTestIds);
        }

        // Still null only when the first config passed in was null.
        if (this.config == null) {
            return;
        }

        String key = ObneVel_2.DallaRia(new byte[]{}, "");

        EventTracker.logEvent(key, this.config.enabled ? ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, ""), true);

        // lastEnabled starts false, so a first config with enabled true counts as a change, while
        // a first disabled one takes the else branch.
        if (this.config.enabled != lastEnabled) {
            if (FeatureFlags.isNetOptEnabled()) {
                // The network layer gets the serialized section only when enabling and a net
                // config holding it exists. Otherwise it gets an empty config for the current uid,
                // which is 0 without a net config.
                if (this.config.enabled && NetConfigManager.getInstance().getNetConfig() != null && NetConfigManager.getInstance().getNetConfig().selteRaConfig != null) {
                    NetOptCtrl.getInstance().setSelteRaConfig(NetConfigManager.getInstance().getSelteRaConfigJson(), NetConfigManager.getInstance().getUid() + "");
                } else {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setSelteRaConfig("", NetConfigManager.getInstance().getUid() + "");
                }
            }
            key = ObneVel_2.DallaRia(new byte[]{}, "");
            EventTracker.logEvent(key, this.config.enabled ? ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, ""), true);
            SelteRaController.getInstance().setEnabled(this.config.enabled);
            // Persisting the new flag keeps the fallback in isEnabled in step with the latest
            // change.
            PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), this.config.enabled);
        } else {
            // Covers startup: the fallback reported enabled, and syncState may have enabled the
            // controller, but the first config is disabled, and with lastEnabled still false no
            // change was seen.
            if (!this.config.enabled && !keyStored && cachedEnabled) {
                key = ObneVel_2.DallaRia(new byte[]{}, "");
                EventTracker.logEvent(key, this.config.enabled ? ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, ""), true);
                SelteRaController.getInstance().setEnabled(this.config.enabled);
            }
            // Each unchanged disabled config clears the network-layer config again, when the
            // feature flag is on.
            if (!this.config.enabled && FeatureFlags.isNetOptEnabled()) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                NetOptCtrl.getInstance().setSelteRaConfig("", NetConfigManager.getInstance().getUid() + "");
            }
        }

        lastEnabled = this.config.enabled;

        // On the first call the flag is persisted even when unchanged; for example, a first
        // disabled config writes false here.
        if (!keyStored) {
            PrefsUtil.putAndCommitKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), this.config.enabled);
            keyStored = true;
        }

        // With a config held and lastEnabled just assigned, this reduces to config.enabled.
        if (isEnabled()) {
            FileStore.put(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Null or empty ids are ignored, so the previous id stays.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        this.userId = userId;
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + userId);
        SelteRaController.getInstance().setUserId(userId);
    }

    public float getPercentage() {
        // Fixed value that does not depend on any config.
        return 100.0f;
    }

    public void syncState() {
        // Runs only before any config has been applied and when settings ask to restore state. It
        // replays the fallback result to the controller.
        if (config == null && SdkSettings.getInstance().restoreSelteRaState) {
            boolean enabled = isEnabled();
            String key = ObneVel_2.DallaRia(new byte[]{}, "");
            EventTracker.logEvent(key, enabled ? ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, ""), true);
            SelteRaController.getInstance().setEnabled(enabled);
        }
    }

    /*
    determine enabled seltera state
     */
    public boolean isEnabled() {
        // After each applyConfig call that passes its null check, lastEnabled equals
        // config.enabled, so this follows the applied flag.
        if (config != null) {
            return lastEnabled || config.enabled;
        }
        // Preferences cannot be read without an initialized context, so the in-memory flag is
        // used, which is false unless set.
        if (!SdkContext.isInitialized()) {
            return lastEnabled;
        }

        // Device id presence is only the default; a flag persisted by applyConfig overrides it.
        boolean enabled = hasDeviceId();
        enabled = PrefsUtil.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), enabled);

        if (enabled) {
            cachedEnabled = true;
        }
        return enabled;
    }

    /**
     * determine if device id present
     *
     * @return true if device has device id
     */
    private boolean hasDeviceId() {
        String id = AdjustBridge.getAdid();
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + id);
        // A non-empty id counts as present, and a null or empty one as absent.
        if (!TextUtils.isEmpty(id)) {
            return true;
        }
        return false;
    }
}
