/*
 * Singleton that sends icon and interactive ad calls to two ad managers and limits spin shows
 * through up to two SpinIconAd objects built from configuration. setConfig reads a JSON array of
 * position objects. Each entry whose position string matches one of two names replaces primary or
 * secondary, with the parsed numbers passed as total and loop limits, and both are then loaded if
 * the SDK context is initialized. init registers a listener whose only action is to notify primary
 * when an interactive opens. The spin show and open methods return early while primary reports
 * itself limited, so limits apply only after setConfig has built primary.
 */
package pelveRex;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * icon广告管理器
 */
public class IconAdManager {
    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private static final IconAdManager instance = new IconAdManager();
    /**
     * Both stay null until setConfig sees a matching position, so every reader checks for null
     * first.
     */
    private drasalin.SpinIconAd primary = null;
    private drasalin.SpinIconAd secondary = null;

    public static IconAdManager getInstance() {
        return instance;
    }

    public void init() {
        seldeTo.SpinAdManager.getInstance().setListener(new seldeTo.SpinAdListener() {
            @Override
            public void onIconLoadFailed(String s, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconReady(String s) {

            }

            @Override
            public void onIconShowFailed(String s, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconClick(String s) {

            }

            @Override
            public void onOfferWallOpen(String s) {

            }

            @Override
            public void onOfferWallClose(String s) {

            }

            @Override
            public void onOfferWallOpenFailed(String s, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onInteractiveOpen(String s) {
                // The listener may fire before setConfig has built primary; secondary is never
                // notified here.
                if (primary != null) {
                    primary.notifyShown();
                }
            }

            @Override
            public void onInteractiveClose(String s) {

            }

            @Override
            public void onInteractiveOpenFailed(String s, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(com.jalvivik.ok.gp.utils.Error error) {

            }
        });
    }

    public void setConfig(JSONArray positions) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (positions != null && positions.length() > 0) {
            for (int i = 0; i < positions.length(); i++) {
                JSONObject positionObj = positions.optJSONObject(i);
                // -1 stays the value whenever the key is absent or its value does not parse.
                int priority = -1;
                int weight = -1;
                String position =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                // A null array entry makes opt throw inside this try; the throw is swallowed and
                // all three values keep their defaults.
                try {
                    Object obj = positionObj.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (obj != null) {
                        position = obj.toString();
                    }

                    obj = positionObj.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (obj != null) {
                        // an unparsable value keeps the default
                        try {
                            // Parsing as a double and then casting accepts decimal strings and
                            // truncates them toward zero, so "3.7" becomes 3 and "-2.5" becomes
                            // -2.
                            priority = (int)Double.parseDouble(obj.toString());
                        } catch (Exception e) {
                        }
                    }

                    obj = positionObj.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (obj != null) {
                        try {
                            weight = (int)Double.parseDouble(obj.toString());
                        } catch (Exception e) {
                        }
                    }

                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+position+ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+priority+ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+weight);
                } catch (Exception e) {
                }

                if (TextUtils.equals(position, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    // A matching entry builds a new object that replaces any earlier primary,
                    // along with that object's limit state; entries that match neither name leave
                    // both fields unchanged.
                    primary = new drasalin.SpinIconAd(com.appsflyer.SdkContext.getContext(), position);
                    // Priority feeds the total limit and weight feeds the loop limit, possibly as
                    // -1.
                    primary.setTotalLimit(priority);
                    primary.setLoopLimit(weight);

                } else if (TextUtils.equals(position, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    secondary = new drasalin.SpinIconAd(com.appsflyer.SdkContext.getContext(), position);
                    secondary.setTotalLimit(priority);
                    secondary.setLoopLimit(weight);
                }
            }
        }

        // Without an initialized context the objects are built but not loaded; a later setConfig
        // call rebuilds them and tries to load again.
        if (isEnabled()) {
            if (primary != null) {
                primary.loadAd();
            }

            if (secondary != null) {
                secondary.loadAd();
            }
        }
    }

    private boolean isEnabled() {
        return com.appsflyer.SdkContext.isInitialized();
    }

    /**
     * Accepts the same shape of call as the other show methods but has no effect.
     */
    public void flatAdsShowIconAd(String placement, int posX, int posY, int width, int height) {
        // do nothing
    }

    public void adFlyShowIconAd(String placement, int posX, int posY, int width, int height, boolean fullScreen) {
        // The target takes width and height before the position, so the arguments are reordered
        // from this method's parameter order.
        drasalin.AdflyManager.getInstance().showInteractiveAd(placement, width, height, posX, posY, fullScreen);
    }

    /**
     * Has no effect, to pair with flatAdsShowIconAd.
     */
    public void flatAdsHideIconAd(String placement) {
        // do nothing
    }

    public void adFlyHideIconAd(String placementId) {
        drasalin.AdflyManager.getInstance().hideAd(placementId);
    }

    public void okSpinLoadIconAd(String placementId) {
        seldeTo.SpinAdManager.getInstance().loadIcon(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return seldeTo.SpinAdManager.getInstance().isIconReady(placementId);
    }

    public void okSpinShowIconAd(String placementId, int x, int y, int width, int height) {
        // Only primary's limit gates the show; secondary is never consulted.
        if (primary != null && primary.isLimited()) {
            return;
        }
        // showIcon also takes width and height before x and y.
        seldeTo.SpinAdManager.getInstance().showIcon(placementId, width, height, x, y);
    }

    public void okSpinHideIconAd(String placementId) {
        seldeTo.SpinAdManager.getInstance().removeIcon(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return seldeTo.SpinAdManager.getInstance().isInteractiveReady(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        // Uses the same primary-only limit gate as okSpinShowIconAd.
        if (primary != null && primary.isLimited()) {
            return;
        }
        seldeTo.SpinAdManager.getInstance().openInteractive(placementId);
    }
}
