package RenvaDor;

import WelreTo.KGBHjOu_calbero_2;

import SNokUL7_calbero.RpE3iA9_calbero_2;

import AlteBex.MiveNor_2;
import AlteBex.RenvaDor_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.SNokUL7_calbero_2;
import com.appsflyer.rrs2Feg_calbero_2;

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

    private boolean rewardedConfigApplied = false;
    private boolean interstitialConfigApplied = false;
    private boolean bannerConfigApplied = false;
    private boolean interstitialFallback = false;

    private m62yIbn_calbero.ObneVel_2 adListener = null;
    public void setAdListener(m62yIbn_calbero.ObneVel_2 adListener) {
        this.adListener = adListener;
    }

    private m62yIbn_calbero.ObneVel_2 interstitialListener = null;
    public void setInterstitialListener(m62yIbn_calbero.ObneVel_2 listener) {
        this.interstitialListener = listener;
    }

    private m62yIbn_calbero.ObneVel_2 rewardedListener = null;
    public void setRewardedListener(m62yIbn_calbero.ObneVel_2 listener) {
        this.rewardedListener = listener;
    }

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
            KGBHjOu_calbero_2.DallaRia(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), event);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void handleRewardedConfig(String adUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        SNokUL7_calbero_2.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                adUnitConfig);
        if (TextUtils.isEmpty(adUnitConfig)){
            return;
        }
        if (rewardedConfigApplied) return;
        try {
            JSONObject config = new JSONObject(adUnitConfig);
            if (com.appsflyer.KGBHjOu_calbero_2.pelveRex() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], "")) &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray rewardedAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                JSONArray interstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (rewardedAdUnits != null && rewardedAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    DallaRia_2.r2qJGHU_calbero().ObneVel(rewardedAdUnits);
                    rewardedConfigApplied = true;
                }
                if (interstitialAdUnits != null && interstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    RpE3iA9_calbero.ObneVel_2.ObneVel(interstitialAdUnits);
                }
            }
        }catch (Exception exception){
        }
    }

    public void handleInterstitialConfig(String interstitialAdUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        SNokUL7_calbero_2.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                interstitialAdUnitConfig);
        if (TextUtils.isEmpty(interstitialAdUnitConfig)){
            return;
        }
        if (interstitialConfigApplied) return;
        try {
            JSONObject config = new JSONObject(interstitialAdUnitConfig);
            if (com.appsflyer.KGBHjOu_calbero_2.pelveRex() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], "")) &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray interstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                JSONArray rewardedInterstitialAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (interstitialAdUnits != null && interstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    DallaRia_2.r2qJGHU_calbero().DallaRia(interstitialAdUnits);
                    interstitialConfigApplied = true;
                }
                if (rewardedInterstitialAdUnits != null && rewardedInterstitialAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    RpE3iA9_calbero.ObneVel_2.DallaRia(rewardedInterstitialAdUnits);
                }
            }
        }catch (Exception exception){
        }
    }

    public void handleBannerConfig(String interstitialAdUnitConfig){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
        SNokUL7_calbero_2.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], "") +
                interstitialAdUnitConfig);
        if (TextUtils.isEmpty(interstitialAdUnitConfig)){
            return;
        }
        if (bannerConfigApplied) return;
        try {
            JSONObject config = new JSONObject(interstitialAdUnitConfig);
            if (com.appsflyer.KGBHjOu_calbero_2.pelveRex() &&
                    config.has(ObneVel.ObneVel_2.DallaRia(new byte[0], ""))) {
                JSONArray bannerAdUnits = config.optJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                if (bannerAdUnits != null && bannerAdUnits.length() > 0){
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[0], ""));
                    RpE3iA9_calbero.ObneVel_2.AlteBex(bannerAdUnits);
                    bannerConfigApplied = true;
                }
            }
        }catch (Exception exception){
        }
    }

    public void init(Activity activity, ViewGroup bannerContainer) {
        rrs2Feg_calbero_2.DallaRia(activity);
        initRewardedListener(activity);
        initInterstitialListener(activity);
        initBannerListener(activity, bannerContainer);
    }

    public boolean hasRewardedVideo(String adUnitDbIdTag) {
        return DallaRia_2.r2qJGHU_calbero().hasRewardedVideo(adUnitDbIdTag) ||
                hasInterstitialAd(adUnitDbIdTag);
    }

    public void logAdEvent(String eventName){
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null,
                eventName);
    }

    public void logAdEventById(String eventName){
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null,
                eventName);
    }

    public void showRewardedOrInterstitial(String adUnitDbIdTag) {
        if (DallaRia_2.r2qJGHU_calbero().hasRewardedVideo(adUnitDbIdTag)){
            DallaRia_2.r2qJGHU_calbero().showRewardedVideo(adUnitDbIdTag);
        }else {
            interstitialFallback = true;
            DallaRia_2.r2qJGHU_calbero().showInterstitialAd(adUnitDbIdTag);
        }
    }

    public void showRewardedVideo(String adUnitDbIdTag) {
        trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""), null, null, adUnitDbIdTag);
        if (DallaRia_2.r2qJGHU_calbero().hasRewardedVideo(adUnitDbIdTag)){
            DallaRia_2.r2qJGHU_calbero().showRewardedVideo(adUnitDbIdTag);
        }else {
            interstitialFallback = true;
            DallaRia_2.r2qJGHU_calbero().showInterstitialAd(adUnitDbIdTag);
        }
    }

    public boolean hasInterstitialAd(String adUnitDbIdTag) {
        return DallaRia_2.r2qJGHU_calbero().hasInterstitialAd(adUnitDbIdTag);
    }

    public void showInterstitialAd(String adUnitDbIdTag) {
        interstitialFallback = false;
        DallaRia_2.r2qJGHU_calbero().showInterstitialAd(adUnitDbIdTag);
    }

    // banner ads
    public void showBannerAd(int positionModes) {
        RenvaDor_2.WLqRl56_calbero().showBannerAd(positionModes);
    }

    public void hideBannerAd() {
        RenvaDor_2.WLqRl56_calbero().nO4Znib_calbero();
    }
    private long lastAdTime = 0;
    public long getLastAdTime() {
        return lastAdTime;
    }

    private void updateLastAdTime() {
        Date now = new Date();
        lastAdTime = now.getTime();
    }

    private void initRewardedListener(Activity activity){
        MiveNor_2.RXc3wNK_calbero().pelveRex(activity);
        DallaRia_2.r2qJGHU_calbero().ObneVel(new RpE3iA9_calbero_2() {
            @Override
            public void ObneVel(SNokUL7_calbero.RenvaDor_2 adInfo) {
                // report ad event
                trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.iRrSGon_calbero());
                if (rewardedListener != null)
                    rewardedListener.onAdShow(adInfo.iRrSGon_calbero());
            }

            @Override
            public void DallaRia(SNokUL7_calbero.RenvaDor_2 adInfo) {
                trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.iRrSGon_calbero());
                if (rewardedListener != null)
                    rewardedListener.onAdRewarded(adInfo.iRrSGon_calbero());
            }

            @Override
            public void AlteBex(SNokUL7_calbero.RenvaDor_2 adInfo) {
                if (rewardedListener != null)
                    rewardedListener.onAdClicked(adInfo.iRrSGon_calbero());
            }

            @Override
            public void RenvaDor(SNokUL7_calbero.RenvaDor_2 adInfo) {
                if (rewardedListener != null)
                    rewardedListener.onAdClosed(adInfo.iRrSGon_calbero());
                AlteBex.RpE3iA9_calbero_2.dalbeRio().ZenleZa();
            }
        });
    }

    private void initInterstitialListener(Activity activity) {
        AlteBex.RpE3iA9_calbero_2.dalbeRio().RenvaDor(activity);
        DallaRia_2.r2qJGHU_calbero().ObneVel(new SNokUL7_calbero.DallaRia_2() {
            @Override
            public void ObneVel(SNokUL7_calbero.ObneVel_2 adInfo) {
                if (interstitialFallback)
                    trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                        adInfo.getNetwork(), adInfo.iRrSGon_calbero());
                if (interstitialListener != null) {
                    interstitialListener.onAdShow(adInfo.iRrSGon_calbero());
                }
                updateLastAdTime();
            }

            @Override
            public void DallaRia(SNokUL7_calbero.ObneVel_2 adInfo) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked(adInfo.iRrSGon_calbero());
                }
            }

            @Override
            public void AlteBex(SNokUL7_calbero.ObneVel_2 adInfo) {
                if (interstitialFallback) {
                    trackEvent(ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                            ObneVel.ObneVel_2.DallaRia(new byte[0], ""),
                            adInfo.getNetwork(), adInfo.iRrSGon_calbero());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(adInfo.iRrSGon_calbero());
                        rewardedListener.onAdClosed(adInfo.iRrSGon_calbero());
                    }
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(adInfo.iRrSGon_calbero());
                }
                updateLastAdTime();
            }
        });
    }

    private void initBannerListener(Activity activity, ViewGroup bannerContainer){
        RenvaDor_2.WLqRl56_calbero().ObneVel(new AlteBex.ObneVel_2() {
            @Override
            public void onAdLoaded(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.onAdLoaded(adUnitDbIdTag);
                }
            }

            @Override
            public void RpE3iA9_calbero(String adUnitDbIdTag) {
                if (adListener != null){
                    adListener.RpE3iA9_calbero(adUnitDbIdTag);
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
        }).ObneVel(activity, bannerContainer);
    }
}
