/*
 * Picks among rewarded-video sources built from a config list and falls back to
 * ads.RewardedAdManager when none is usable. One internal listener is attached to every source and
 * forwards shown, rewarded, clicked and closed events to the outer listener set by setListener; on
 * close it may reset each source's loop count. loadAds rebuilds the list and starts loading only
 * once com.appsflyer.SdkContext reports initialized, while showRewardedVideo walks the list in
 * order and decides from each source's limits whether loop counts must be reset.
 */
package pelveRex;

import drasalin.RewardedAdListener;
import drasalin.RewardedAd;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoAdManager {
    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * Lazily created singleton; getInstance is not synchronized.
     */
    private static RewardedVideoAdManager instance = null;
    private RewardedAdListener listener = null;
    private RewardedAdListener outerListener = null;

    private List<RewardedAd> videos = null;

    private boolean needsReset = false;

    private RewardedVideoAdManager() {
        videos = new ArrayList<>();

        // The outer listener is read on each event, so changing it through setListener needs no
        // reattaching to the sources.
        listener = new RewardedAdListener() {  // 视频播放状态回调
            @Override
            public void onAdShown(RewardedAd video) {
                if (RewardedVideoAdManager.this.getListener() != null) {
                    RewardedVideoAdManager.this.getListener().onAdShown(video);
                }
            }

            @Override
            public void onAdRewarded(RewardedAd video) {
                if (RewardedVideoAdManager.this.getListener() != null) {
                    RewardedVideoAdManager.this.getListener().onAdRewarded(video);
                }
            }

            @Override
            public void onAdClicked(RewardedAd video) {
                if (RewardedVideoAdManager.this.getListener() != null) {
                    RewardedVideoAdManager.this.getListener().onAdClicked(video);
                }
            }

            @Override
            public void onAdClosed(RewardedAd video) {
                if (RewardedVideoAdManager.this.getListener() != null) {
                    RewardedVideoAdManager.this.getListener().onAdClosed(video);
                }

                // Runs after forwarding, and only resets when the last showRewardedVideo left
                // needsReset set.
                RewardedVideoAdManager.this.resetLoopCounts();
            }
        };
    }

    public static RewardedVideoAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoAdManager();
        }
        return instance;
    }

    /**
     * Replaces all sources with one AdflyRewardedAd with no limits set, and does not load it.
     */
    public void init() {
        videos.clear();

        RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        adBase.setListener(listener);
        videos.add(adBase);
    }

    public void setListener(RewardedAdListener listener) {
        this.outerListener = listener;
    }

    public RewardedAdListener getListener() {
        return outerListener;
    }

    /**
     * Until the SDK is initialized loadAds builds sources without loading them; they stay unloaded
     * until a later loadAds.
     */
    private boolean shouldLoad() {
        return com.appsflyer.SdkContext.isInitialized();
    }

    public void loadAds(JSONArray videosArr) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        try {
            // A null or empty array, or any exception escaping the loop, ends with the single
            // default AdflyRewardedAd instead.
            if (videosArr != null && videosArr.length() > 0) {
                videos.clear();

                for (int i = 0; i < videosArr.length(); i++) {
                    // optJSONObject gives null for an entry that is not an object; the opt below
                    // then throws, the inner catch absorbs it, and type and both limits keep their
                    // defaults.
                    JSONObject curVideo = videosArr.optJSONObject(i);
                    String type = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    int totalLimit = -1;
                    int loopLimit = -1; // 播放次数

                    try {
                        Object objType = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objType != null) {
                            type = objType.toString();
                        }

                        Object objTotalLimit = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objTotalLimit != null) {
                            String strTotalLimit = objTotalLimit.toString();
                            try {
                                // Parsed through double and truncated: 3, "3" and 3.7 all give 3,
                                // while a missing key or a non-number gives -1.
                                totalLimit = (int) Double.parseDouble(strTotalLimit);
                            } catch (Exception e) {
                                totalLimit = -1;
                            }
                        }

                        Object objLoopLimit = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objLoopLimit != null) {
                            String strLoopLimit = objLoopLimit.toString();
                            try {
                                loopLimit = (int) Double.parseDouble(strLoopLimit);
                            } catch (Exception e) {
                                loopLimit = -1;
                            }
                        }

                        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type + ObneVel.ObneVel_2.DallaRia(new byte[]{18, 82, 90, 10, 20}, "") + totalLimit + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + loopLimit);
                    } catch (Exception e) {
                    }

                    // Only two type values build a source; any other entry is skipped, so a
                    // non-empty array with no known type leaves the list empty and later show and
                    // ready calls go to ads.RewardedAdManager.
                    if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), type);
                        adBase.setTotalLimit(totalLimit);
                        adBase.setLoopLimit(loopLimit);

                        adBase.setListener(listener);
                        videos.add(adBase);
                    } else if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RewardedAd adBase = new drasalin.RxRewardedVideoAd(com.appsflyer.SdkContext.getContext(), type);
                        adBase.setTotalLimit(totalLimit);
                        adBase.setLoopLimit(loopLimit);

                        adBase.setListener(listener);
                        videos.add(adBase);
                    }
                }
            } else {
                videos.clear();

                RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                adBase.setListener(listener);
                videos.add(adBase);
            }
        } catch (Exception e) {
            videos.clear();

            RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            adBase.setListener(listener);
            videos.add(adBase);
        }

        // Every source in the list starts loading, in list order.
        if (shouldLoad() && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RewardedAd video = videos.get(i);
                video.loadAd();
            }
        }
    }

    /**
     * Same building and fallback rules as the JSONArray overload, reading each entry from a map.
     */
    public void loadAds(List<Map<String, Object>> videosList) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        try {
            if (videosList != null && videosList.size() > 0) {
                videos.clear();

                for (int i = 0; i < videosList.size(); i++) {
                    Map<String, Object> curVideo = videosList.get(i);

                    String type = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    int totalLimit = -1;
                    int loopLimit = -1; // 播放次数

                    try {
                        // A missing key sets type to null, unlike the JSON path where it keeps its
                        // default; a non-String value throws ClassCastException, and the catch
                        // then skips both limit reads, leaving them at -1.
                        type = (String) curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

                        Object objTotalLimit = curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objTotalLimit != null) {
                            String strTotalLimit = objTotalLimit.toString();
                            try {
                                totalLimit = (int) Double.parseDouble(strTotalLimit);
                            } catch (Exception e) {
                                totalLimit = -1;
                            }
                        }

                        Object objLoopLimit = curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objLoopLimit != null) {
                            String strLoopLimit = objLoopLimit.toString();
                            try {
                                loopLimit = (int) Double.parseDouble(strLoopLimit);
                            } catch (Exception e) {
                                loopLimit = -1;
                            }
                        }

                        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + totalLimit + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + loopLimit);
                    } catch (Exception e) {
                    }

                    if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), type);
                        adBase.setTotalLimit(totalLimit);
                        adBase.setLoopLimit(loopLimit);

                        adBase.setListener(listener);
                        videos.add(adBase);
                    } else if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RewardedAd adBase = new drasalin.RxRewardedVideoAd(com.appsflyer.SdkContext.getContext(), type);
                        adBase.setTotalLimit(totalLimit);
                        adBase.setLoopLimit(loopLimit);

                        adBase.setListener(listener);
                        videos.add(adBase);
                    }
                }
            } else {
                videos.clear();

                RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                adBase.setListener(listener);
                videos.add(adBase);
            }
        } catch (Exception e) {
            videos.clear();

            RewardedAd adBase = new drasalin.AdflyRewardedAd(com.appsflyer.SdkContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            adBase.setListener(listener);
            videos.add(adBase);
        }

        if (shouldLoad() && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RewardedAd video = videos.get(i);
                video.loadAd();
            }
        }
    }

    /**
     * Returns true at the first ready source; with sources present and none ready it returns false
     * without asking ads.RewardedAdManager, which is asked only when the list is empty.
     */
    public boolean hasRewardedVideo(String posID) {
        boolean has = false;

        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RewardedAd video = videos.get(i);

                has = video.isReady();
                if (has) {
                    return has;
                }
            }
        } else {
            has = ads.RewardedAdManager.getInstance().hasRewardedVideo(posID);
        }

        return has;
    }

    /**
     * Ignores canShow and the limits, showing the first ready source; with none ready the
     * placement goes to ads.RewardedAdManager.
     */
    private void playOrFallback(String placement) {
        boolean hasLoadedAd = false;
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RewardedAd video = videos.get(i);

                if (video.isReady()) {    // 有广告已加载
                    video.showAd(placement);
                    hasLoadedAd = true;
                    break;
                }
            }
        }

        if (!hasLoadedAd) {   // 兜底
            ads.RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

    private void resetLoopCounts() {
        if (needsReset && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RewardedAd video = videos.get(i);
                video.resetLoopCount();
            }
        }
    }

    public void showRewardedVideo(String placement) {
        if (videos != null && videos.size() > 0) {
            int size = videos.size();

            boolean hasLoadedAd = false;
            boolean isNeedReset = false;

            // A single source gets no limit checks, and its loop count is reset after every call
            // whether it was shown or not.
            if (size == 1) {
                RewardedAd video = videos.get(0);
                if (video.isReady()) {
                    video.showAd(placement);
                    hasLoadedAd = true;
                }
                isNeedReset = true;
            } else {
                for (int i = 0; i < size; i++) {
                    RewardedAd video = videos.get(i);
                    // With sources A, B, C where A's canShow is false and its isLimited true,
                    // nothing is flagged because A is not last and B plays if its canShow is true;
                    // had A's isLimited been false, a reset would be flagged even though B still
                    // plays.
                    if (video.canShow()) {
                        // A source for which isOneShowFromLimit is true flags a reset only when it
                        // is the last in the list.
                        if (video.isOneShowFromLimit()) {
                            if (i == size - 1) { // 播放全部来源
                                isNeedReset = true;
                            }
                        }

                        video.showAd(placement);
                        hasLoadedAd = true;
                        break;
                    } else {
                        if (!video.isLimited()) {
                            isNeedReset = true;
                        } else {
                            if (i == size - 1) {
                                isNeedReset = true;
                            }
                        }
                    }
                }
            }

            // When no source passed canShow, playOrFallback still shows the first ready one
            // regardless of limits.
            if (!hasLoadedAd) {
                playOrFallback(placement);
            }

            // needsReset carries this call's decision to onAdClosed, so a flagged reset happens
            // now and again when the ad closes.
            needsReset = false;
            if (isNeedReset) {
                needsReset = true;

                for (int i = 0; i < videos.size(); i++) {
                    videos.get(i).resetLoopCount();
                }
            }
        } else {
            // With an empty list the whole show goes to ads.RewardedAdManager.
            ads.RewardedAdManager.getInstance().showRewardedVideo(placement);
        }
    }

}
