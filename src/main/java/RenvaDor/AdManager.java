/*
 * Keeps two ordered lists of ad entries, one rewarded and one interstitial, builds them from map
 * or JSON configuration, and picks which entry to show for a placement. A load call replaces a
 * list and gives each entry its platform, total limit, loop limit and the shared forwarding
 * listener. Entries are asked to load only once SdkContext reports it is initialized. Show calls
 * pick the first entry whose canShow holds, then fall back to the first ready entry, and finally
 * delegate to ads.RewardedAdManager or drasalin.InterstitialAdManager. The internal listeners
 * relay events to the optional external listeners and, on close, reset loop counts again when the
 * latest show marked a loop.
 */
package RenvaDor;

import static ObneVel.ObneVel_2.DallaRia;

import drasalin.MediatedInterstitial;
import drasalin.AdListener;
import drasalin.RewardedAdListener;
import drasalin.RewardedAd;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    /**
     * Tag passed to every Log.v call in this class.
     */
    private final String TAG = DallaRia(new byte[]{}, "");
    /**
     * Rewarded entries in priority order. The show methods scan from index 0, so an entry's
     * position decides its precedence. The list is empty from construction until init or a load
     * call fills it.
     */
    private List<RewardedAd> rewardedAds = null;
    /**
     * Set by showRewardedVideo when its latest call marked a loop; read on each close to reset
     * loop counts a second time.
     */
    private boolean rewardedLooped = false;
    /**
     * The first is the internal forwarder attached to every rewarded entry; the second is the
     * optional external listener it relays to, and may be null.
     */
    private RewardedAdListener rewardedAdListener, rewardedVideoListener;
    /**
     * Interstitial entries in priority order, scanned from index 0 like the rewarded list.
     */
    private List<MediatedInterstitial> interstitialAds = null;
    /**
     * Loop flag for the interstitial side, set by showInterstitialAd and read by
     * resetInterstitialLoopCounts.
     */
    private boolean interstitialLooped = false;
    /**
     * The first is the internal forwarder given to every interstitial entry; the second is the
     * optional external listener, and may be null.
     */
    private AdListener interstitialAdListener, interstitialListener;

    // singleton
    private static AdManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * lists and listeners set through one caller are seen by all callers.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // constructor
    private AdManager() {
        // rewarded ad listener
        rewardedAds = new ArrayList<>();
        // Each event re-reads the external listener when it fires, so calling
        // setRewardedVideoListener later also affects entries that were already created.
        rewardedAdListener = new RewardedAdListener() {
            @Override
            public void onAdRewarded(RewardedAd rewardedAd) {
                if (getRewardedVideoListener() != null) {
                    getRewardedVideoListener().onAdRewarded(rewardedAd);
                }
            }

            @Override
            public void onAdShown(RewardedAd rewardedAd) {
                if (getRewardedVideoListener() != null) {
                    getRewardedVideoListener().onAdShown(rewardedAd);
                }
            }

            @Override
            public void onAdClicked(RewardedAd rewardedAd) {
                if (getRewardedVideoListener() != null) {
                    getRewardedVideoListener().onAdClicked(rewardedAd);
                }
            }

            @Override
            public void onAdClosed(RewardedAd rewardedAd) {
                if (getRewardedVideoListener() != null) {
                    getRewardedVideoListener().onAdClosed(rewardedAd);
                }

                // Runs after the relay even when no external listener is set, so a loop marked
                // during the show clears loop counts once the ad closes.
                resetRewardedLoopCounts();
            }
        };

        interstitialAds = new ArrayList<>();
        // Relays clicks, shows and closes to the external interstitial listener when one is set;
        // there is no reward event on this side.
        interstitialAdListener = new AdListener() {
            @Override
            public void onAdClicked(MediatedInterstitial interstitialAd) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdClicked(interstitialAd);
                }
            }

            @Override
            public void onAdShown(MediatedInterstitial interstitialAd) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdShown(interstitialAd);
                }
            }

            @Override
            public void onAdClosed(MediatedInterstitial interstitialAd) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().onAdClosed(interstitialAd);
                }

                // Runs on every close, but only resets counts if the latest showInterstitialAd
                // marked a loop.
                resetInterstitialLoopCounts();
            }
        };
    }

    /**
     * Replaces each list with a single default entry wired to the shared listener. No limits are
     * set and loadAd is not called, so a load call is still needed before these entries fetch ads.
     */
    public void init() {
        rewardedAds.clear();
        evvirex.RewardedAdInstance maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
        maxRewardedAd.setListener(rewardedAdListener);
        rewardedAds.add(maxRewardedAd);

        interstitialAds.clear();
        evvirex.InterstitialAdInstance maxInterstitialAd = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
        maxInterstitialAd.setAdListener(interstitialAdListener);
        interstitialAds.add(maxInterstitialAd);
    }

    public void setRewardedVideoListener(RewardedAdListener rewardedVideoListener) {
        this.rewardedVideoListener = rewardedVideoListener;
    }

    /**
     * Read by the internal forwarder on every rewarded event.
     */
    public RewardedAdListener getRewardedVideoListener() {
        return rewardedVideoListener;
    }

    public void setInterstitialListener(AdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public AdListener getInterstitialListener() {
        return interstitialListener;
    }

    /**
     * Rebuilds the rewarded list from map configs, adding one entry per element in input order. A
     * null or empty list, or any exception escaping the per-element handling, leaves a single
     * default entry instead, so after a normal return the list is never empty.
     */
    public void loadRewardedAds(List<Map<String, Object>> ads) {
        Log.v(TAG, DallaRia(new byte[]{}, ""));

        try {
            if (ads == null || ads.size() <= 0) {
                rewardedAds.clear();
                evvirex.RewardedAdInstance maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
                maxRewardedAd.setListener(rewardedAdListener);
                rewardedAds.add(maxRewardedAd);
            } else {
                rewardedAds.clear();
                for (int i = 0; i < ads.size(); i++) {
                    Map<String, Object> adConfig = ads.get(i);
                    // Per-element defaults: both limits start at -1 and keep that value when their
                    // key is missing or unreadable.
                    String platform = DallaRia(new byte[]{}, "");
                    int totalLimit = -1;
                    int loopLimit = -1;

                    try {
                        // A missing key makes get return null, so platform becomes null rather
                        // than the default. A non-String value makes the cast throw, which skips
                        // both limit reads so they stay -1. A null element throws here too.
                        platform = (String)adConfig.get(DallaRia(new byte[]{}, ""));
                        Object totalLimitValue = adConfig.get(DallaRia(new byte[]{}, ""));
                        if (totalLimitValue != null) {
                            String totalLimitText = totalLimitValue.toString();
                            // an unparsable number keeps the default
                            try {
                                // Parsing through double accepts integer and fractional text
                                // alike: 5 gives 5, "2.0" gives 2 and 3.7 truncates to 3. The int
                                // cast clamps values beyond int range.
                                totalLimit = (int)Double.parseDouble(totalLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopLimitValue = adConfig.get(DallaRia(new byte[]{}, ""));
                        if (loopLimitValue != null) {
                            String loopLimitText = loopLimitValue.toString();
                            try {
                                loopLimit = (int)Double.parseDouble(loopLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, DallaRia(new byte[]{}, "") + platform + DallaRia(new byte[]{}, "") + totalLimit + DallaRia(new byte[]{}, "") + loopLimit);
                    } catch (Exception e) {
                        // A failure while reading one element is only printed, so that element
                        // still becomes an entry built from whatever values were read before the
                        // failure.
                        e.printStackTrace();
                    }

                    // The platform value selects the concrete class. A second-branch match builds
                    // an evvirex.RewardedAdStatic; the first branch and every other value build an
                    // evvirex.RewardedAdInstance, with the platform passed through.
                    if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        RewardedAd maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxRewardedAd.setTotalLimit(totalLimit);
                        maxRewardedAd.setLoopLimit(loopLimit);
                        maxRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(maxRewardedAd);
                    } else if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        RewardedAd adsFacadeRewardedAd = new evvirex.RewardedAdStatic(com.appsflyer.SdkContext.getContext(), platform);
                        adsFacadeRewardedAd.setTotalLimit(totalLimit);
                        adsFacadeRewardedAd.setLoopLimit(loopLimit);
                        adsFacadeRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(adsFacadeRewardedAd);
                    } else {
                        RewardedAd maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxRewardedAd.setTotalLimit(totalLimit);
                        maxRewardedAd.setLoopLimit(loopLimit);
                        maxRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(maxRewardedAd);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, for example from an ad constructor, discards the partly built
            // list and falls back to one default entry without limits.
            rewardedAds.clear();
            evvirex.RewardedAdInstance maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
            maxRewardedAd.setListener(rewardedAdListener);
            rewardedAds.add(maxRewardedAd);
        }

        // Without an initialized SdkContext the rebuilt list is kept but nothing is loaded; the
        // entries fetch ads only after a later load call made once initialization is done.
        if (!isReady()) {
            return;
        }

        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).loadAd();
            }
        }
    }

    /**
     * Same steps as the map overload, reading a JSONArray through opt calls.
     */
    public void loadRewardedAds(JSONArray ads) {
        Log.v(TAG, DallaRia(new byte[]{}, ""));

        try {
            if (ads == null || ads.length() <= 0) {
                rewardedAds.clear();
                evvirex.RewardedAdInstance maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
                maxRewardedAd.setListener(rewardedAdListener);
                rewardedAds.add(maxRewardedAd);
            } else {
                rewardedAds.clear();
                for (int i = 0; i < ads.length(); i++) {
                    // optJSONObject yields null for a non-object element. The opt call below then
                    // throws, the error is printed, and the element still becomes an entry with
                    // the default platform and limits of -1.
                    JSONObject adConfig = ads.optJSONObject(i);
                    String platform = DallaRia(new byte[]{}, "");
                    int totalLimit = -1;
                    int loopLimit = -1;

                    try {
                        // opt returns null for a missing key, which leaves platform null; that
                        // value then falls through to the last branch.
                        platform = (String)adConfig.opt(DallaRia(new byte[]{}, ""));
                        Object totalLimitValue = adConfig.opt(DallaRia(new byte[]{}, ""));
                        if (totalLimitValue != null) {
                            String totalLimitText = totalLimitValue.toString();
                            // an unparsable number keeps the default
                            try {
                                totalLimit = (int)Double.parseDouble(totalLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopLimitValue = adConfig.opt(DallaRia(new byte[]{}, ""));
                        if (loopLimitValue != null) {
                            String loopLimitText = loopLimitValue.toString();
                            try {
                                loopLimit = (int)Double.parseDouble(loopLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, DallaRia(new byte[]{}, "") + platform + DallaRia(new byte[]{}, "") + totalLimit + DallaRia(new byte[]{}, "") + loopLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        RewardedAd maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxRewardedAd.setTotalLimit(totalLimit);
                        maxRewardedAd.setLoopLimit(loopLimit);
                        maxRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(maxRewardedAd);
                    } else if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        RewardedAd adsFacadeRewardedAd = new evvirex.RewardedAdStatic(com.appsflyer.SdkContext.getContext(), platform);
                        adsFacadeRewardedAd.setTotalLimit(totalLimit);
                        adsFacadeRewardedAd.setLoopLimit(loopLimit);
                        adsFacadeRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(adsFacadeRewardedAd);
                    } else {
                        RewardedAd maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxRewardedAd.setTotalLimit(totalLimit);
                        maxRewardedAd.setLoopLimit(loopLimit);
                        maxRewardedAd.setListener(rewardedAdListener);
                        rewardedAds.add(maxRewardedAd);
                    }
                }
            }
        } catch (Exception e) {
            rewardedAds.clear();
            evvirex.RewardedAdInstance maxRewardedAd = new evvirex.RewardedAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
            maxRewardedAd.setListener(rewardedAdListener);
            rewardedAds.add(maxRewardedAd);
        }

        if (!isReady()) {
            return;
        }

        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).loadAd();
            }
        }
    }

    /**
     * Builds the interstitial list the same way as the rewarded JSON overload, using
     * evvirex.InterstitialAdStatic or evvirex.InterstitialAdInstance and attaching the listener
     * with setAdListener.
     */
    public void loadInterstitialAds(JSONArray ads) {
        Log.v(TAG, DallaRia(new byte[]{}, ""));

        try {
            if (ads == null || ads.length() <= 0) {
                interstitialAds.clear();
                evvirex.InterstitialAdInstance maxInterstitialAd = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
                maxInterstitialAd.setAdListener(interstitialAdListener);
                interstitialAds.add(maxInterstitialAd);
            } else {
                interstitialAds.clear();
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject adConfig = ads.optJSONObject(i);
                    String platform = DallaRia(new byte[]{}, "");
                    int totalLimit = -1;
                    int loopLimit = -1;

                    try {
                        platform = (String)adConfig.opt(DallaRia(new byte[]{}, ""));
                        Object totalLimitValue = adConfig.opt(DallaRia(new byte[]{}, ""));
                        if (totalLimitValue != null) {
                            String totalLimitText = totalLimitValue.toString();
                            // an unparsable number keeps the default
                            try {
                                totalLimit = (int)Double.parseDouble(totalLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopLimitValue = adConfig.opt(DallaRia(new byte[]{}, ""));
                        if (loopLimitValue != null) {
                            String loopLimitText = loopLimitValue.toString();
                            try {
                                loopLimit = (int)Double.parseDouble(loopLimitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, DallaRia(new byte[]{}, "") + platform + DallaRia(new byte[]{}, "") + totalLimit + DallaRia(new byte[]{}, "") + loopLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // As on the rewarded side, only the second match picks the static class, while
                    // any other platform builds an instance entry.
                    if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        MediatedInterstitial maxInterstitialAd = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxInterstitialAd.setTotalLimit(totalLimit);
                        maxInterstitialAd.setLoopLimit(loopLimit);
                        maxInterstitialAd.setAdListener(interstitialAdListener);
                        interstitialAds.add(maxInterstitialAd);
                    } else if (TextUtils.equals(platform, DallaRia(new byte[]{}, ""))) {
                        MediatedInterstitial adsFacadeInterstitialAd = new evvirex.InterstitialAdStatic(com.appsflyer.SdkContext.getContext(), platform);
                        adsFacadeInterstitialAd.setTotalLimit(totalLimit);
                        adsFacadeInterstitialAd.setLoopLimit(loopLimit);
                        adsFacadeInterstitialAd.setAdListener(interstitialAdListener);
                        interstitialAds.add(adsFacadeInterstitialAd);
                    } else {
                        MediatedInterstitial maxInterstitialAd = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), platform);
                        maxInterstitialAd.setTotalLimit(totalLimit);
                        maxInterstitialAd.setLoopLimit(loopLimit);
                        maxInterstitialAd.setAdListener(interstitialAdListener);
                        interstitialAds.add(maxInterstitialAd);
                    }
                }
            }
        } catch (Exception e) {
            // Fallback to one default entry when building the list throws.
            interstitialAds.clear();
            evvirex.InterstitialAdInstance maxInterstitialAd = new evvirex.InterstitialAdInstance(com.appsflyer.SdkContext.getContext(), DallaRia(new byte[]{}, ""));
            maxInterstitialAd.setAdListener(interstitialAdListener);
            interstitialAds.add(maxInterstitialAd);
        }

        // Loading is gated on SdkContext initialization, just as for rewarded entries.
        if (!isReady()) {
            return;
        }

        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                interstitialAds.get(i).loadAd();
            }
        }
    }

    /**
     * Returns true if any rewarded entry is ready. Once one isReady returns true, the OR keeps
     * result true for later entries, yet every entry's isReady is still called.
     */
    public boolean hasRewardedVideo(String placement) {
        boolean result = false;

        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                if (rewardedAds.get(i).isReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            // The placement is used only on this path, which is reached while the list is empty,
            // before init or any load.
            return ads.RewardedAdManager.getInstance().hasRewardedVideo(placement);
        }

        return result;
    }

    /**
     * Readiness here means SdkContext initialization, not a loaded ad; it only gates the loadAd
     * calls.
     */
    private boolean isReady() {
        return com.appsflyer.SdkContext.isInitialized();
    }

    // ========================================== Rewarded Ad ==================================================

    private void showFirstAvailableRewardedVideo(String placement) {
        // Ignores all limits and shows the first entry whose isReady holds. If no entry is ready,
        // the placement goes to ads.RewardedAdManager.
        boolean shown = false;

        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                RewardedAd ad = rewardedAds.get(i);
                if (ad.isReady()) {
                    ad.showAd(placement);

                    shown = true;

                    break;
                }
            }
        }

        if (!shown) {
            ads.RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Shows one rewarded ad for the placement, preferring entries whose limits still allow a show.
     * It also decides whether this call ends a loop, and if so it resets every entry's loop count.
     */
    public void showRewardedVideo(String placement) {
        if (rewardedAds != null && rewardedAds.size() > 0) {
            boolean shown = false;
            boolean isLoop = false;
            int length = rewardedAds.size();

            // With several entries, the first entry whose canShow holds is shown and the scan
            // stops. isLoop is set when the shown entry is the last one and isOneShowFromLimit
            // holds, when a skipped entry is not limited, or when the last entry is skipped while
            // limited. Once set, it is never cleared during the scan.
            if (length != 1) {
                for (int i = 0; i < length; i++) {
                    RewardedAd ad = rewardedAds.get(i);
                    if (ad.canShow()) {
                        if (ad.isOneShowFromLimit() && i == length - 1) {
                            isLoop = true;
                        }

                        ad.showAd(placement);

                        shown = true;

                        break;
                    } else {
                        // Example with entries A, B and C: if A is skipped while unlimited and B
                        // is shown, isLoop is true. If A and B are skipped while limited and C is
                        // shown without being one show from its limit, isLoop stays false.
                        if (!ad.isLimited()) {
                            isLoop = true;
                        } else if (i == length - 1) {
                            isLoop = true;
                        }
                    }
                }
            } else {
                // A single entry always counts as a loop and ignores canShow. It is shown only if
                // ready, and its loop count is reset after every call.
                RewardedAd ad = rewardedAds.get(0);
                isLoop = true;
                if (ad.isReady()) {
                    ad.showAd(placement);

                    shown = true;
                }
            }

            // Reached when no entry met canShow or the single entry was not ready: retry ignoring
            // limits, then delegate.
            if (!shown) {
                showFirstAvailableRewardedVideo(placement);
            }

            // The flag reflects only the latest call. It is cleared first so that an earlier loop
            // does not trigger another reset on the next close.
            rewardedLooped = false;
            if (isLoop) {
                rewardedLooped = true;
                // Counts are reset right after the show call and again from onAdClosed, through
                // resetRewardedLoopCounts, while rewardedLooped stays true.
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).resetLoopCount();
                }
            }
        } else {
            // Taken only while the list is empty, before init or any load.
            ads.RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Called from the rewarded forwarder on every close. It does nothing unless the latest
     * showRewardedVideo set rewardedLooped, and it leaves the flag as it is.
     */
    private void resetRewardedLoopCounts() {
        if (rewardedLooped) {
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).resetLoopCount();
                }
            }
        }
    }

    // ========================================== Interstitial Ad ==================================================
    public void showInterstitialAd(String placement) {
        // Same selection and loop rules as showRewardedVideo, applied to interstitial entries.
        // showFirstAvailableInterstitial and then drasalin.InterstitialAdManager serve as
        // fallbacks, and interstitialLooped serves as the flag.
        if (interstitialAds != null && interstitialAds.size() > 0) {
            boolean shown = false;
            boolean isLoop = false;
            int length = interstitialAds.size();

            // Example with two entries: if the first cannot show and is limited while the second
            // can show and is one show from its limit, the second is shown and isLoop becomes
            // true.
            if (length != 1) {
                for (int i = 0; i < length; i++) {
                    MediatedInterstitial ad = interstitialAds.get(i);
                    if (ad.canShow()) {
                        if (ad.isOneShowFromLimit() && i == length - 1) {
                            isLoop = true;
                        }

                        ad.showAd(placement);

                        shown = true;

                        break;
                    } else {
                        if (!ad.isLimited()) {
                            isLoop = true;
                        } else if (i == length - 1) {
                            isLoop = true;
                        }
                    }
                }
            } else {
                // A lone entry always marks a loop, whether or not it was ready.
                MediatedInterstitial ad = interstitialAds.get(0);
                isLoop = true;
                if (ad.isReady()) {
                    ad.showAd(placement);

                    shown = true;
                }
            }

            if (!shown) {
                showFirstAvailableInterstitial(placement);
            }
            // Cleared on each call so that the close handler acts only on the latest decision.
            interstitialLooped = false;
            if (isLoop) {
                interstitialLooped = true;
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).resetLoopCount();
                }
            }
        } else {
            // Taken only while the interstitial list is empty.
            drasalin.InterstitialAdManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * True if any interstitial entry is ready; the OR with result keeps an earlier true for later
     * entries.
     */
    public boolean hasInterstitialAd(String placement) {
        boolean result = false;

        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                if (interstitialAds.get(i).isReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            // The placement matters only here, while the list is still empty.
            return drasalin.InterstitialAdManager.getInstance().hasInterstitialAd(placement);
        }

        return result;
    }

    /**
     * Ignores limits and shows the first ready interstitial entry, otherwise hands the placement
     * to drasalin.InterstitialAdManager.
     */
    private void showFirstAvailableInterstitial(String placement) {
        boolean shown = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                MediatedInterstitial ad = interstitialAds.get(i);
                if (ad.isReady()) {
                    ad.showAd(placement);

                    shown = true;

                    break;
                }
            }
        }

        if (!shown) {
            drasalin.InterstitialAdManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Invoked from the interstitial forwarder on close. It resets loop counts only when the latest
     * showInterstitialAd set interstitialLooped.
     */
    private void resetInterstitialLoopCounts() {
        if (interstitialLooped) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).resetLoopCount();
                }
            }
        }
    }
}
