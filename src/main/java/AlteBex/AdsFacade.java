package AlteBex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.KGBHjOu_calbero_2;
import com.appsflyer.m62yIbn_calbero_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.rrs2Feg_calbero_2;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdsFacade {
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private boolean isInitialized = false;
    private static final AdsFacade INSTANCE = new AdsFacade();

    private AdsFacade() {
    }

    public static AdsFacade getInstance() {
        return INSTANCE;
    }

    public void setAdListener(ads.RewardedAdCallback adFlyListener) {
        RenvaDor.AdsManager.getInstance().setAdListener(adFlyListener);
    }

    public void setInterstitialListener(ads.RewardedAdCallback adFlyListener) {
        RenvaDor.AdsManager.getInstance().setInterstitialListener(adFlyListener);
    }

    public void setRewardedListener(ads.RewardedAdCallback adFlyListener) {
        RenvaDor.AdsManager.getInstance().setRewardedListener(adFlyListener);
    }

    public void init(Application context) {
        Map<String, String> paramKeys = lTm9oir_calbero.AppConfig.getInstance().getAdParams();
        if (paramKeys != null) {
            boolean isSelteRa = KGBHjOu_calbero_2.MiveNor();
            rrs2Feg_calbero_2.ObneVel(context, paramKeys, isSelteRa);
            initAdModules(context, paramKeys);
            if (isSelteRa) {
                NetOptCtrl.getInstance().setSelteRaListener(new NetOptListener() {
                    public void onEnable(boolean enable) {
                        try {
                            m62yIbn_calbero_2.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    rrs2Feg_calbero_2.DallaRia(enable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
        try {
            if (KGBHjOu_calbero_2.KGBHjOu_calbero()) {
                GoldSourceVersionF.getInstance().setDebugSettings(DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build()).initialize(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), KGBHjOu_calbero_2.xzoSGk4_calbero());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdModules(Application context, Map<String, String> paramKeys) {
        RenvaDor.ObneVel_2.VQsk5bM_calbero().init();
        RenvaDor.AdManager.getInstance().init();
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.initSdk(context, paramKeys, m62yIbn_calbero_2.m62yIbn_calbero());
        }
        if(TextUtils.equals(rrs2Feg_calbero_2.KuDvdTK_calbero(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))){
            Log.d(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            com.appsflyer.ad.ctrl.admob.AdmobAppOpenAdManager.getInstance().init(context,paramKeys);
        }else {
            Log.d(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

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
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = "";
                if (json.has(key)) {
                    value = json.getString(key);
                }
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


    public void handleRewardedConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleRewardedConfig(adUnitConfig);
    }

    public void handleBannerConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleBannerConfig(adUnitConfig);
    }

    public void handleInterstitialConfig(String adUnitConfig) {
        RenvaDor.AdsManager.getInstance().handleInterstitialConfig(adUnitConfig);
    }

    public void init(Activity activity, ViewGroup parent) {
        RenvaDor.AdsManager.getInstance().init(activity, parent);
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.init(activity);
        }
        RenvaDor.ObneVel_2.VQsk5bM_calbero().URzPNyP_calbero();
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
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.adFlyShowIconAd(adPos, x, y, width, height, loadIfNone);
        }
    }

    public void adFlyHideIconAd(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.adFlyHideIconAd(adPos);
        }
    }

    //-----------------------okspinIcon----------------------

    /**
     * 加载okspin Icon广告
     */
    public void okSpinLoadIconAd(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.okSpinLoadIconAd(adPos);
        }
    }

    /**
     * 检查Icon广告是否加载就绪
     */
    public boolean okSpinIsIconReady(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            return ads.Ads.okSpinIsIconReady(adPos);
        }
        return false;
    }

    public void okSpinShowIconAd(String adPos, int x, int y, int width, int height) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.okSpinShowIconAd(adPos, x, y, width, height);
        }
    }

    /**
     * 隐藏Icon广告
     */
    public void okSpinHideIconAd(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.okSpinHideIconAd(adPos);
        }
    }

    /**
     * 检查interactive广告是否加载就绪
     */
    public boolean okSpinIsInteractiveReady(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            return ads.Ads.okSpinIsInteractiveReady(adPos);
        }
        return false;
    }

    /**
     * 播放interactive广告
     */
    public void okSpinOpenInteractive(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.okSpinOpenInteractive(adPos);
        }
    }


    //-----------------------flatadsIcon----------------------

    public void flatAdsShowIconAd(String adPos, int x, int y, int width, int height) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.flatAdsShowIconAd(adPos, x, y, width, height);
        }
    }

    public void flatAdsHideIconAd(String adPos) {
        if (KGBHjOu_calbero_2.pelveRex()) {
            ads.Ads.flatAdsHideIconAd(adPos);
        }
    }

    //-----------------------newbyear----------------------

    public void newbyearParseConfig(String json) {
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
