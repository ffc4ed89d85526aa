/*
 * Gives the app one entry point to its ad stack, run in two stages: init(Application) passes the
 * ad parameters from AppConfig to AdSdk and starts the ad modules, and init(Activity, ViewGroup)
 * later hands AdsManager the Activity and the view for banners. Rewarded, interstitial and banner
 * calls go straight to RenvaDor.AdsManager. The icon and interactive ad calls go to ads.Ads only
 * while FeatureFlags.isAdConfigEnabled is true, and the newbyear calls go to IconManager with no
 * such check.
 */
package AlteBex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.AdSdk;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdsFacade {
    /**
     * Built once at class load by ObneVel.ObneVel_2.DallaRia and shared by every log call in this
     * class.
     */
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private boolean isInitialized = false;
    /**
     * Created when the class loads; the constructor is private, so getInstance always returns this
     * same object.
     */
    private static final AdsFacade INSTANCE = new AdsFacade();

    private AdsFacade() {
    }

    public static AdsFacade getInstance() {
        return INSTANCE;
    }

    /**
     * Each listener setter passes the callback to AdsManager as it is; the facade keeps no
     * reference of its own.
     */
    public void setAdListener(ads.RewardedAdCallback listener) {
        RenvaDor.AdsManager.getInstance().setAdListener(listener);
    }

    public void setInterstitialListener(ads.RewardedAdCallback listener) {
        RenvaDor.AdsManager.getInstance().setInterstitialListener(listener);
    }

    public void setRewardedListener(ads.RewardedAdCallback listener) {
        RenvaDor.AdsManager.getInstance().setRewardedListener(listener);
    }

    public void init(Application context) {
        Map<String, String> paramKeys = lTm9oir_calbero.AppConfig.getInstance().getAdParams();
        if (paramKeys != null) {
            // Read once, so the same value is both passed to AdSdk.init and used to decide whether
            // the net-opt listener is registered.
            boolean isSelteRa = FeatureFlags.isNetOptEnabled();
            AdSdk.init(context, paramKeys, isSelteRa);
            // Runs after AdSdk.init, so the ad modules start only once the SDK has received the
            // parameters.
            initAdModules(context, paramKeys);
            if (isSelteRa) {
                NetOptCtrl.getInstance().setSelteRaListener(new NetOptListener() {
                    public void onEnable(boolean enable) {
                        try {
                            // The change is posted to the SdkContext handler instead of being
                            // applied inside the callback, so AdSdk.onNetOptChanged runs on that
                            // handler's thread; a failure to post is printed and dropped.
                            SdkContext.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AdSdk.onNetOptChanged(enable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // With no ad parameters, AdSdk, the ad modules and the net-opt listener are all left
            // unset, and only this error is logged.
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
        // This step runs whether or not parameters were found, and any exception it throws is
        // printed and kept from leaving init.
        try {
            if (FeatureFlags.isGoldSourceEnabled()) {
                GoldSourceVersionF.getInstance().setDebugSettings(DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build()).initialize(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), FeatureFlags.getGameId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order: the RenvaDor module, then AdManager, then ads.Ads when ad config is enabled, then the
     * AdMob app-open manager for one channel only.
     */
    private void initAdModules(Application context, Map<String, String> paramKeys) {
        RenvaDor.ObneVel_2.getInstance().init();
        RenvaDor.AdManager.getInstance().init();
        if (FeatureFlags.isAdConfigEnabled()) {
            // Passes whatever SdkContext.isInitialized returns at this moment, not a value kept by
            // the facade.
            ads.Ads.initSdk(context, paramKeys, SdkContext.isInitialized());
        }
        // TextUtils.equals accepts null on either side, so a missing channel does not throw; it
        // just takes the else branch unless both sides are null.
        if(TextUtils.equals(AdSdk.getChannel(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))){
            Log.d(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            com.appsflyer.ad.ctrl.admob.AdmobAppOpenAdManager.getInstance().init(context,paramKeys);
        }else {
            Log.d(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    /**
     * Returns null for empty input, and null for the whole result, not a partial map, when the
     * text is not valid JSON; getString coerces numbers and other values to text.
     */
    private Map<String, String> parseJsonStrToMap(String paramKeysStr) {
        if (TextUtils.isEmpty(paramKeysStr)) {
            return null;
        }
        Map<String, String> result = null;
        try {
            JSONObject json = new JSONObject(paramKeysStr);
            result = new HashMap<>();
            Iterator<String> it = json.keys();
            String key;
            while (it.hasNext()) {
                key = it.next();
                // Entries with an empty key are skipped; for example {"": "x", "a": 5} keeps only
                // a mapped to "5", unless "5" equals the compared value below.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = "";
                if (json.has(key)) {
                    value = json.getString(key);
                }
                // Entries whose value equals this decoded string are left out of the map.
                if (TextUtils.equals(value, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    continue;
                }
                result.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }


    /**
     * The three handle*Config methods pass the ad-unit config text to AdsManager unparsed.
     */
    public void handleRewardedConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleRewardedConfig(adUnitConfig);
    }

    public void handleBannerConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleBannerConfig(adUnitConfig);
    }

    public void handleInterstitialConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleInterstitialConfig(adUnitConfig);
    }

    /**
     * Second stage: AdsManager gets the Activity and the parent view first, then ads.Ads when
     * enabled, and the RenvaDor module is told last that the Activity is ready.
     */
    public void init(Activity activity, ViewGroup parent) {
        RenvaDor.AdsManager.getInstance().init(activity, parent);
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.init(activity);
        }
        RenvaDor.ObneVel_2.getInstance().onActivityReady();
    }

    public boolean hasRewardedVideo(String adsId) {
        return RenvaDor.AdsManager.getInstance().hasRewardedVideo(adsId);
    }


    public void logAdEvent(String adUnitId) {
        RenvaDor.AdsManager.getInstance().logAdEvent(adUnitId);
    }

    public void logAdEventById(String adUnitId) {
        RenvaDor.AdsManager.getInstance().logAdEventById(adUnitId);
    }

    /**
     * Whether a rewarded or an interstitial ad is shown is decided inside AdsManager, not here.
     */
    public void showRewardedOrInterstitial(String nativeId) {
        RenvaDor.AdsManager.getInstance().showRewardedOrInterstitial(nativeId);
    }

    public void showRewardedVideo(String s) {
        RenvaDor.AdsManager.getInstance().showRewardedVideo(s);
    }

    public boolean hasInterstitialAd(String adPoint) {
        return RenvaDor.AdsManager.getInstance().hasInterstitialAd(adPoint);
    }

    public void showInterstitialAd(String s) {
        RenvaDor.AdsManager.getInstance().showInterstitialAd(s);
    }

    public void showBannerAd(int position) {
        RenvaDor.AdsManager.getInstance().showBannerAd(position);
    }

    public void hideBannerAd() {
        RenvaDor.AdsManager.getInstance().hideBannerAd();
    }

    //-----------------------flyadIcon----------------------

    public void adFlyShowIconAd(String adPos, int x, int y, int width, int height, boolean loadIfNone) {
        // This call, like every icon and interactive call in the blocks below, does nothing while
        // ad config is disabled.
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.adFlyShowIconAd(adPos, x, y, width, height, loadIfNone);
        }
    }

    public void adFlyHideIconAd(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.adFlyHideIconAd(adPos);
        }
    }

    //-----------------------okspinIcon----------------------

    /**
     * 加载okspin Icon广告
     */
    public void okSpinLoadIconAd(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.okSpinLoadIconAd(adPos);
        }
    }

    /**
     * 检查Icon广告是否加载就绪
     */
    public boolean okSpinIsIconReady(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            return ads.Ads.okSpinIsIconReady(adPos);
        }
        // Reports not ready when ad config is disabled, so callers get false instead of reaching
        // ads.Ads.
        return false;
    }

    public void okSpinShowIconAd(String adPos, int x, int y, int width, int height) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.okSpinShowIconAd(adPos, x, y, width, height);
        }
    }

    /**
     * 隐藏Icon广告
     */
    public void okSpinHideIconAd(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.okSpinHideIconAd(adPos);
        }
    }

    /**
     * 检查interactive广告是否加载就绪
     */
    public boolean okSpinIsInteractiveReady(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            return ads.Ads.okSpinIsInteractiveReady(adPos);
        }
        return false;
    }

    /**
     * 播放interactive广告
     */
    public void okSpinOpenInteractive(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.okSpinOpenInteractive(adPos);
        }
    }


    //-----------------------flatadsIcon----------------------

    public void flatAdsShowIconAd(String adPos, int x, int y, int width, int height) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.flatAdsShowIconAd(adPos, x, y, width, height);
        }
    }

    public void flatAdsHideIconAd(String adPos) {
        if (FeatureFlags.isAdConfigEnabled()) {
            ads.Ads.flatAdsHideIconAd(adPos);
        }
    }

    //-----------------------newbyear----------------------

    public void newbyearParseConfig(String json) {
        // The newbyear methods are not gated by the ad config flag; each one forwards its token or
        // JSON to IconManager.
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().parse(json);
    }

    public void newbyearSetListener(interactive.InteractiveAdListener listener) {
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().setListener(listener);
    }

    public void newbyearShowIconAd(Activity activity, String token, int posX, int posY, int width, int height) {
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().show(activity, token, posX, posY, width, height);
    }

    //隐藏icon广告
    public void newbyearHideIconAd(String token) {
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().close(token);
    }

    public void newbyearOpenInteractive(String token) {
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().openInteractive(token);
    }

    public void newbyearHideInteractive(String token) {
        com.appsflyer.ad.newbyear.icon.IconManager.getInstance().hideInteractive(token);
    }

}
