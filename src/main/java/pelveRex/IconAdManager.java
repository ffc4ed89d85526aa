package pelveRex;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * icon广告管理器
 */
public class IconAdManager {
    private final String TAG = Strings.Decoder.decode(new byte[]{}, "");
    private static final IconAdManager instance = new IconAdManager();
    private IconAds.Primary primary = null;
    private IconAds.Secondary secondary = null;

    public static IconAdManager getInstance() {
        return instance;
    }

    public void init() {
        OkSpin.Sdk.getInstance().setListener(new OkSpin.Listener() {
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
                if (primary != null) {
                    primary.notifyOpened();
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

    public void configure(JSONArray positions) {
        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
        if (positions != null && positions.length() > 0) {
            for (int i = 0; i < positions.length(); i++) {
                JSONObject positionObj = positions.optJSONObject(i);
                int priority = -1;
                int weight = -1;
                String position =  Strings.Decoder.decode(new byte[]{}, "");
                try {
                    Object obj = positionObj.opt(Strings.Decoder.decode(new byte[]{}, ""));
                    if (obj != null) {
                        position = obj.toString();
                    }

                    obj = positionObj.opt(Strings.Decoder.decode(new byte[]{}, ""));
                    if (obj != null) {
                        // an unparsable value keeps the default
                        try {
                            priority = (int)Double.parseDouble(obj.toString());
                        } catch (Exception e) {
                        }
                    }

                    obj = positionObj.opt(Strings.Decoder.decode(new byte[]{}, ""));
                    if (obj != null) {
                        try {
                            weight = (int)Double.parseDouble(obj.toString());
                        } catch (Exception e) {
                        }
                    }

                    Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "")+position+Strings.Decoder.decode(new byte[]{}, "")+priority+Strings.Decoder.decode(new byte[]{}, "")+weight);
                } catch (Exception e) {
                }

                if (TextUtils.equals(position, Strings.Decoder.decode(new byte[]{}, ""))) {
                    primary = new IconAds.Primary(AppContext.Holder.getContext(), position);
                    primary.setPriority(priority);
                    primary.setWeight(weight);

                } else if (TextUtils.equals(position, Strings.Decoder.decode(new byte[]{}, ""))) {
                    secondary = new IconAds.Secondary(AppContext.Holder.getContext(), position);
                    secondary.setPriority(priority);
                    secondary.setWeight(weight);
                }
            }
        }

        if (isEnabled()) {
            if (primary != null) {
                primary.preload();
            }

            if (secondary != null) {
                secondary.preload();
            }
        }
    }

    private boolean isEnabled() {
        return AppContext.Holder.isEnabled();
    }

    public void flatAdsShowIconAd(String placement, int posX, int posY, int width, int height) {
        // do nothing
    }

    public void adFlyShowIconAd(String placement, int posX, int posY, int width, int height, boolean fullScreen) {
        AdFly.Sdk.getInstance().showIconAd(placement, posX, posY, width, height, fullScreen);
    }

    public void flatAdsHideIconAd(String placement) {
        // do nothing
    }

    public void adFlyHideIconAd(String placementId) {
        AdFly.Sdk.getInstance().hideIconAd(placementId);
    }

    public void okSpinLoadIconAd(String placementId) {
        OkSpin.Sdk.getInstance().loadIcon(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return OkSpin.Sdk.getInstance().isIconReady(placementId);
    }

    public void okSpinShowIconAd(String placementId, int position, int x, int y, int z) {
        if (primary != null && !primary.canShow()) {
            return;
        }
        OkSpin.Sdk.getInstance().showIcon(placementId, position, x, y, z);
    }

    public void okSpinHideIconAd(String placementId) {
        OkSpin.Sdk.getInstance().hideIcon(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return OkSpin.Sdk.getInstance().isInteractiveReady(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        if (primary != null && !primary.canShow()) {
            return;
        }
        OkSpin.Sdk.getInstance().openInteractive(placementId);
    }
}
