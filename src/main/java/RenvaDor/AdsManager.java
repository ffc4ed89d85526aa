/*
 * A singleton that turns ad-unit JSON configs into load calls on several ad managers, picks
 * between rewarded and interstitial display for a tag, and relays SDK callbacks to listeners the
 * caller sets, reporting some of them through EventTracker. Each config handler applies at most
 * once per process, guarded by its own flag. init registers the SDK callbacks, so listener
 * forwarding only happens after it runs. The interstitialFallback flag is set by the show methods
 * and read by the interstitial callbacks, so an interstitial shown in place of a missing rewarded
 * video still delivers a reward. lastAdTime records when an interstitial was last shown or closed.
 */
package RenvaDor;

import tracker.EventTracker;

import drasalin.RewardedAdListener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.DebugLog;
import com.appsflyer.AdSdk;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdsManager {
    private static final AdsManager INSTANCE;
    private static String TAG;

    private AdsManager() {
    }

    static {
        TAG = "";
        TAG = ObneVel.ObneVel_2.DallaRia(new byte[0], "");
        INSTANCE = new AdsManager();
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each flag turns true only after a non-empty array was handed to a loader; after that its
     * handler returns early on every call, while empty, malformed or disabled configs leave it
     * false so a later call can still apply.
     */
    private boolean rewardedConfigApplied = false;
    private boolean interstitialConfigApplied = false;
    private boolean bannerConfigApplied = false;
    /**
     * True while an interstitial is standing in for a rewarded video; set by showRewardedVideo and
     * showRewardedOrInterstitial, and reset to false only by showInterstitialAd.
     */
    private boolean interstitialFallback = false;

    /**
     * Receives every banner callback forwarded by initBannerListener.
     */
    private ads.RewardedAdCallback adListener = null;
    public void setAdListener(ads.RewardedAdCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * Receives show, click and close callbacks for interstitials.
     */
    private ads.RewardedAdCallback interstitialListener = null;
    public void setInterstitialListener(ads.RewardedAdCallback listener) {
        this.interstitialListener = listener;
    }

    /**
     * Receives rewarded-video callbacks, and also reward and close when a fallback interstitial
     * closes.
     */
    private ads.RewardedAdCallback rewardedListener = null;
    public void setRewardedListener(ads.RewardedAdCallback listener) {
        this.rewardedListener = listener;
    }

    private event.AdEventListener adEventListener = null;
    public void setAdEventListener(event.AdEventListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Builds a params object that always holds eventName and holds type, network and placement
     * only when they are non-empty (TextUtils.isEmpty counts null and "" as empty), wraps it with
     * a fixed key/value pair in an outer object, and passes that to EventTracker.logJson. JSON
     * errors are printed and swallowed, so callers never see a failure.
     */
    private void trackEvent(String eventName,
                            String type, String adNetworkName, String adPlacementId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), eventName);
            if (!TextUtils.isEmpty(type))
                params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), type);
            if (!TextUtils.isEmpty(adNetworkName))
                params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), adNetworkName);
            if (!TextUtils.isEmpty(adPlacementId))
                params.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), adPlacementId);
            event.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
            event.put(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), params);
            EventTracker.logJson(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), event);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Both keys must be present even if only one holds an array; optJSONArray yields null for a
     * missing or non-array value, which the length checks skip. For a config whose first array has
     * 2 units, loadRewardedAds runs and the flag is set, so any later call returns at the flag
     * check.
     */
    public void handleRewardedConfig(String adUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                adUnitConfig);
        if (TextUtils.isEmpty(adUnitConfig)){
            return;
        }
        // Checked after the empty test, so an empty string never touches the flag.
        if (rewardedConfigApplied) return;
        try {
            JSONObject config = new JSONObject(adUnitConfig);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], "")) &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray rewardedAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                JSONArray interstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (rewardedAdUnits != null && rewardedAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    AdManager.getInstance().loadRewardedAds(rewardedAdUnits);
                    rewardedConfigApplied = true;
                }
                // This second array does not set rewardedConfigApplied, so a config carrying only
                // this array is applied again on every call.
                if (interstitialAdUnits != null && interstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    pelveRex.RewardedVideoAdManager.getInstance().loadAds(interstitialAdUnits);
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Same shape as handleRewardedConfig: the first array goes to AdManager.loadInterstitialAds
     * and sets the flag, the second goes to pelveRex.InterstitialAdManager without setting it.
     */
    public void handleInterstitialConfig(String interstitialAdUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                interstitialAdUnitConfig);
        if (TextUtils.isEmpty(interstitialAdUnitConfig)){
            return;
        }
        if (interstitialConfigApplied) return;
        try {
            JSONObject config = new JSONObject(interstitialAdUnitConfig);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], "")) &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray interstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                JSONArray rewardedInterstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (interstitialAdUnits != null && interstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    AdManager.getInstance().loadInterstitialAds(interstitialAdUnits);
                    interstitialConfigApplied = true;
                }
                if (rewardedInterstitialAdUnits != null && rewardedInterstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    pelveRex.InterstitialAdManager.getInstance().loadAds(rewardedInterstitialAdUnits);
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Needs a single key; a non-empty array is passed to ads.Ads.setIconConfig and marks the
     * banner config as applied.
     */
    public void handleBannerConfig(String bannerAdUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                bannerAdUnitConfig);
        if (TextUtils.isEmpty(bannerAdUnitConfig)){
            return;
        }
        if (bannerConfigApplied) return;
        try {
            JSONObject config = new JSONObject(bannerAdUnitConfig);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray bannerAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (bannerAdUnits != null && bannerAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    ads.Ads.setIconConfig(bannerAdUnits);
                    bannerConfigApplied = true;
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * The activity is given to AdSdk before any listener is registered, and the banner container
     * is used only by the banner manager's initialize call.
     */
    public void init(Activity activity, ViewGroup bannerContainer) {
        AdSdk.setActivity(activity);
        initRewardedListener(activity);
        initInterstitialListener(activity);
        initBannerListener(activity, bannerContainer);
    }

    /**
     * Also true when only an interstitial is ready, matching the fallback in showRewardedVideo.
     */
    public boolean hasRewardedVideo(String adUnitDbIdTag) {
        return AdManager.getInstance().hasRewardedVideo(adUnitDbIdTag) ||
                hasInterstitialAd(adUnitDbIdTag);
    }

    /**
     * Passes eventName into the placement slot of trackEvent under a fixed event name;
     * logAdEventById below does exactly the same.
     */
    public void logAdEvent(String eventName){
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null,
                eventName);
    }

    public void logAdEventById(String eventName){
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null,
                eventName);
    }

    /**
     * Behaves like showRewardedVideo but sends no tracking event first.
     */
    public void showRewardedOrInterstitial(String adUnitDbIdTag) {
        if (AdManager.getInstance().hasRewardedVideo(adUnitDbIdTag)){
            AdManager.getInstance().showRewardedVideo(adUnitDbIdTag);
        }else {
            // Set before the show call so the interstitial onAdShown callback already sees it.
            interstitialFallback = true;
            AdManager.getInstance().showInterstitialAd(adUnitDbIdTag);
        }
    }

    /**
     * The tracking event is sent before availability is checked, so it is logged whether a
     * rewarded video or the fallback interstitial is shown.
     */
    public void showRewardedVideo(String adUnitDbIdTag) {
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null, adUnitDbIdTag);
        if (AdManager.getInstance().hasRewardedVideo(adUnitDbIdTag)){
            AdManager.getInstance().showRewardedVideo(adUnitDbIdTag);
        }else {
            interstitialFallback = true;
            AdManager.getInstance().showInterstitialAd(adUnitDbIdTag);
        }
    }

    public boolean hasInterstitialAd(String adUnitDbIdTag) {
        return AdManager.getInstance().hasInterstitialAd(adUnitDbIdTag);
    }

    /**
     * Clearing the flag keeps a plain interstitial from being reported or rewarded as a fallback.
     */
    public void showInterstitialAd(String adUnitDbIdTag) {
        interstitialFallback = false;
        AdManager.getInstance().showInterstitialAd(adUnitDbIdTag);
    }

    // banner ads
    public void showBannerAd(int positionModes) {
        drasalin.BannerAdManager.getInstance().showBannerAd(positionModes);
    }

    public void hideBannerAd() {
        drasalin.BannerAdManager.getInstance().refreshBanner();
    }
    /**
     * Milliseconds since the epoch from Date.getTime; stays 0 until an interstitial is shown or
     * closed, since rewarded callbacks never update it.
     */
    private long lastAdTime = 0;
    public long getLastAdTime() {
        return lastAdTime;
    }

    private void updateLastAdTime() {
        lastAdTime = new Date().getTime();
    }

    /**
     * Starts rewarded loading through ads.RewardedAdManager and then registers the callback relay
     * on AdManager.
     */
    private void initRewardedListener(Activity activity){
        ads.RewardedAdManager.getInstance().load(activity);
        AdManager.getInstance().setRewardedVideoListener(new RewardedAdListener() {
            @Override
            public void onAdShown(drasalin.RewardedAd adInfo) {
                // report ad event
                trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.getAdUnitId());
                // Listeners are optional and may be set at any time, so each forward checks for
                // null.
                if (rewardedListener != null)
                    rewardedListener.onAdShow(adInfo.getAdUnitId());
            }

            @Override
            public void onAdRewarded(drasalin.RewardedAd adInfo) {
                trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.getAdUnitId());
                if (rewardedListener != null)
                    rewardedListener.onAdRewarded(adInfo.getAdUnitId());
            }

            @Override
            public void onAdClicked(drasalin.RewardedAd adInfo) {
                if (rewardedListener != null)
                    rewardedListener.onAdClicked(adInfo.getAdUnitId());
            }

            @Override
            public void onAdClosed(drasalin.RewardedAd adInfo) {
                if (rewardedListener != null)
                    rewardedListener.onAdClosed(adInfo.getAdUnitId());
                // Closing a rewarded ad records a display time in drasalin.InterstitialAdManager,
                // not in lastAdTime.
                drasalin.InterstitialAdManager.getInstance().updateLastDisplayTime();
            }
        });
    }

    private void initInterstitialListener(Activity activity) {
        drasalin.InterstitialAdManager.getInstance().setActivity(activity);
        AdManager.getInstance().setInterstitialListener(new drasalin.AdListener() {
            @Override
            public void onAdShown(drasalin.MediatedInterstitial adInfo) {
                // Tracked only for fallback interstitials; a plain interstitial show sends no
                // event.
                if (interstitialFallback)
                    trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.getAdUnitId());
                if (interstitialListener != null) {
                    interstitialListener.onAdShow(adInfo.getAdUnitId());
                }
                updateLastAdTime();
            }

            @Override
            public void onAdClicked(drasalin.MediatedInterstitial adInfo) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked(adInfo.getAdUnitId());
                }
            }

            @Override
            public void onAdClosed(drasalin.MediatedInterstitial adInfo) {
                // An interstitial has no reward step, so a fallback close stands in for it:
                // rewardedListener gets onAdRewarded then onAdClosed. For example,
                // showRewardedVideo("x") with no rewarded video ready sets the flag, and when the
                // interstitial closes, rewardedListener is told of a reward and a close, and
                // interstitialListener of a close.
                if (interstitialFallback) {
                    trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                            ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                            adInfo.getNetwork(), adInfo.getAdUnitId());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(adInfo.getAdUnitId());
                        rewardedListener.onAdClosed(adInfo.getAdUnitId());
                    }
                }
                // The interstitial listener is told of the close in both plain and fallback cases.
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(adInfo.getAdUnitId());
                }
                updateLastAdTime();
            }
        });
    }

    private void initBannerListener(Activity activity, ViewGroup bannerContainer){
        // Every banner callback is forwarded unchanged to adListener; setListener's result is used
        // to call initialize with the activity and container.
        drasalin.BannerAdManager.getInstance().setListener(new ads.RewardedAdCallback() {
            @Override
            public void onAdLoaded(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdLoaded(adUnitDbIdTag);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdLoadFailed(adUnitDbIdTag);
                }
            }

            @Override
            public void onAdShow(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdShow(adUnitDbIdTag);
                }
            }

            @Override
            public void onAdClicked(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdClicked(adUnitDbIdTag);
                }
            }

            @Override
            public void onAdRewarded(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdRewarded(adUnitDbIdTag);
                }
            }

            @Override
            public void onAdClosed(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdClosed(adUnitDbIdTag);
                }
            }
        }).initialize(activity, bannerContainer);
    }
}
