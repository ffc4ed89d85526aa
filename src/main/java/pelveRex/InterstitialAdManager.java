/*
 * Keeps an ordered list of interstitial ad instances built from a JSON configuration, and decides
 * which one to show for a scene, falling back to RewardedAdManager when none can show. loadAds
 * rebuilds the list, and init builds a single default entry. Every entry shares one internal
 * listener that forwards events to the registered callback. showInterstitialAd walks the list in
 * order and sets the needsLoopReset flag, which the close handler reads later, so loop counts can
 * be reset both right after a show attempt and when the ad closes. Call init or loadAds before
 * showing: with an empty list, every show goes to rewarded video.
 */
package pelveRex;

import ads.RewardedAdManager;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdManager {

    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[] {}, "");
    private static InterstitialAdManager instance;
    private List<drasalin.MediatedInterstitial> ads;
    /**
     * One listener is given to every ad instance and forwards each event to callback only when one
     * is set, so ads built before setCallback still report to a callback registered later.
     */
    private drasalin.AdListener listener = null;
    private drasalin.AdListener callback = null;
    /**
     * Set by showInterstitialAd when a load was judged needed, and read by the close handler so
     * loop counts are reset again once the shown ad closes.
     */
    private boolean needsLoopReset = false;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private InterstitialAdManager() {
        ads = new ArrayList<>();
        listener = new drasalin.AdListener() {
            @Override
            public void onAdClosed(drasalin.MediatedInterstitial instance) {
                if (getCallback() != null) {
                    getCallback().onAdClosed(instance);
                }
                // Loop counts are reset here only if the most recent showInterstitialAd call set
                // needsLoopReset.
                resetLoopCountsIfNeeded();
            }

            @Override
            public void onAdClicked(drasalin.MediatedInterstitial instance) {
                if (getCallback() != null) {
                    getCallback().onAdClicked(instance);
                }
            }

            @Override
            public void onAdShown(drasalin.MediatedInterstitial instance) {
                if (getCallback() != null) {
                    getCallback().onAdShown(instance);
                }
            }
        };
    }

    public void init() {
        // Clearing first means repeated init calls leave exactly one default instance instead of
        // appending more.
        ads.clear();
        drasalin.MediatedInterstitial instance = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(),
                ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
        instance.setAdListener(listener);
        ads.add(instance);
    }

    public void setCallback(drasalin.AdListener callback) {
        this.callback = callback;
    }

    public drasalin.AdListener  getCallback() {
        return callback;
    }

    public void loadAds(JSONArray adArr) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));

        try {
            // A null or empty array falls back to one default instance, as in init, with no
            // totalLimit or loopLimit set on it.
            if (adArr == null || adArr.length() <= 0) {
                ads.clear();
                drasalin.MediatedInterstitial instance = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(),
                        ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                instance.setAdListener(listener);
                ads.add(instance);
            } else {
                ads.clear();
                // Each element is read on its own; if an element is missing or not an object,
                // jsonObject is null, the opt call throws, and the inner catch keeps the defaults
                // for that element.
                for (int index = 0; index < adArr.length(); index++) {
                    JSONObject jsonObject = adArr.optJSONObject(index);
                    String source = ObneVel.ObneVel_2.DallaRia(new byte[] {}, "");
                    // -1 is the value kept when a limit is absent or cannot be parsed.
                    int totalLimit = -1;
                    int loopLimit = -1;

                    try {
                        Object objSource = jsonObject.opt(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                        if (null != objSource) {
                            source = objSource.toString();
                        }

                        Object objTotalLimit = jsonObject.opt(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                        if (null != objTotalLimit) {
                            String strTotalLimit = objTotalLimit.toString();
                            try {
                                // Parsing through double accepts numbers given as strings or
                                // decimals; for example "3.7" becomes 3 because the cast
                                // truncates.
                                totalLimit = (int) Double.parseDouble(strTotalLimit);
                            } catch (Exception e) {
                                totalLimit = -1;
                            }
                        }

                        Object objLoopLimit = jsonObject.opt(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                        if (null != objLoopLimit) {
                            String strLoopLimit = objLoopLimit.toString();
                            try {
                                loopLimit = (int) Double.parseDouble(strLoopLimit);
                            } catch (Exception e) {
                                loopLimit = -1;
                            }
                        }
                        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + source + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + totalLimit + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + loopLimit);
                    } catch (Exception e) {
                        // keep whatever values were read before the failure
                    }
                    // Only entries whose source matches the expected key become instances and
                    // others are skipped, so a non-empty array can still leave the list empty, and
                    // showInterstitialAd then goes straight to rewarded video.
                    if (TextUtils.equals(source, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""))) {
                        drasalin.MediatedInterstitial instance = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), source);
                        instance.setTotalLimit(totalLimit);
                        instance.setLoopLimit(loopLimit);
                        instance.setAdListener(listener);
                        ads.add(instance);
                    }
                }
            }
        } catch (Exception e) {
            // Any unexpected failure during the rebuild replaces whatever was partly built with
            // the single default instance.
            ads.clear();
            drasalin.MediatedInterstitial instance = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(),
                    ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            instance.setAdListener(listener);
            ads.add(instance);
        }

        // Ads are loaded up front only when SdkContext reports it is initialized; otherwise
        // instances are created but not loaded here.
        if (isPreloadEnabled()) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Returns true as soon as any instance is ready; only when the list is empty does it ask the
     * drasalin manager instead, and only that path uses sceneid.
     */
    public boolean hasInterstitialAd(String sceneid) {
        boolean has = false;
        if (ads != null && ads.size() > 0) {
            for (int index = 0; index < ads.size(); index++) {
                drasalin.MediatedInterstitial instance = ads.get(index);
                has = instance.isReady();
                if (has) {
                    break;
                }
            }
        } else {
            has = drasalin.InterstitialAdManager.getInstance().hasInterstitialAd(sceneid);
        }
        return has;
    }

    public void showInterstitialAd(String sceneid) {
        if (ads != null && ads.size() > 0) {
            int adsSize = ads.size();
            boolean needLoad = false;
            boolean show = false;
            // With a single instance needLoad is always set, so loop counts are reset after every
            // attempt, whether or not the ad showed.
            if (adsSize == 1) {
                drasalin.MediatedInterstitial instance = ads.get(0);
                needLoad = true;
                if (instance.isReady()) {
                    instance.showAd(sceneid);
                    show = true;
                }
            } else {
                // Instances are tried in list order and the first that canShow is shown. For
                // example, with three ads where the first is limited and the second can show,
                // needLoad stays false; had the first not been limited, needLoad would be true.
                for (int index = 0; index < adsSize; index++) {
                    drasalin.MediatedInterstitial instance = ads.get(index);
                    if (instance.canShow()) {
                        // needLoad is set when the instance shown is the last one and is one show
                        // away from its limit.
                        if (instance.isOneShowFromLimit() && index == adsSize - 1) {
                            needLoad = true;
                        }
                        instance.showAd(sceneid);
                        show = true;
                        break;
                    } else {
                        // A skipped instance that is not limited sets needLoad; a limited one does
                        // so only if it is last, which means every instance was passed over.
                        if (!instance.isLimited()) {
                            needLoad = true;
                        } else {
                            if (index == adsSize - 1) {
                                needLoad = true;
                            }
                        }
                    }
                }
            }
            // When canShow ruled out every instance, showFallbackAd still shows any instance that
            // isReady, without checking limits.
            if (!show) {
                showFallbackAd(sceneid);
            }
            // Cleared on each call, so the reset on close happens only after attempts that needed
            // a load.
            needsLoopReset = false;
            if (needLoad) {
                needsLoopReset = true;
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).resetLoopCount();
                }
            }
        } else {
            // With no instances, a rewarded video is shown in place of an interstitial.
            RewardedAdManager.getInstance().showRewardedVideo(sceneid);
        }
    }

    private boolean isPreloadEnabled() {
        return com.appsflyer.SdkContext.isInitialized();
    }

    private void showFallbackAd(String sceneid) {
        boolean show = false;
        if (ads != null && ads.size() > 0) {
            for (int index = 0; index < ads.size(); index++) {
                drasalin.MediatedInterstitial instance = ads.get(index);
                if (instance.isReady()) {
                    instance.showAd(sceneid);
                    show = true;
                    break;
                }
            }

        }
        // Rewarded video is the last resort when no instance is ready.
        if (!show) {
            RewardedAdManager.getInstance().showRewardedVideo(sceneid);
        }
    }

    private void resetLoopCountsIfNeeded() {
        if (needsLoopReset) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).resetLoopCount();
                }
            }
        }
    }
}
