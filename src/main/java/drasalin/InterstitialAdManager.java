/*
 * Keeps one interstitial ad for a configured unit, shows it at a named placement when it is ready,
 * and forwards its events to a RewardedAdCallback along with the last placement shown. setAdUnitId
 * must come before setActivity, which creates the wrapper and starts loading. Load and display
 * failures schedule reloads with exponential backoff on the AppUtils handler; successful load,
 * display or hide resets the backoff. Hiding an ad preloads the next one, and display and hide
 * both record a timestamp.
 */
package drasalin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

import DallaRia.InterstitialWrapper;
import ads.AppUtils;
import ads.RewardedAdCallback;
import ObneVel.ObneVel_2;

public class InterstitialAdManager {
    private static String TAG = "";
    private static final InterstitialAdManager INSTANCE;

    /**
     * Milliseconds since the epoch of the last display or hide; 0 until the first one.
     */
    private long lastDisplayTime = 0;

    private RewardedAdCallback listener = null;
    private String adUnitId = "";

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    // 重试次数
    private int retryAttempt = 0;
    // 广告
    private InterstitialWrapper interstitialAd;
    //重试任务
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the field when it runs, so a wrapper replaced by updateAdUnitId is the one
            // that reloads.
            if (interstitialAd != null) {
                // 重试加载
                interstitialAd.loadAd();
            }
        }
    };

    static {
        // currentPlacement is assigned here and again by its own initializer further down; both
        // set it to an empty string.
        TAG = ObneVel_2.DallaRia(new byte[]{}, "");
        INSTANCE = new InterstitialAdManager();
        currentPlacement = "";
    }

    /**
     * 设置Activity
     */
    public InterstitialAdManager setActivity(Activity mainActivity) {
        //加载广告
        loadAd(mainActivity);
        // The activity is passed through to loadAd and not stored.
        return this;
    }


    /**
     * 插屏广告是否准备好
     */
    public boolean hasInterstitialAd(String alias) {
        // The alias argument is not used; readiness comes only from the wrapper.
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitialAd(String placement) {
        // When no ad is ready nothing is shown and no callback fires.
        if (hasInterstitialAd(placement)) {
            //保存当前广告展示的位置
            InterstitialAdManager.currentPlacement = placement;
            // 展示广告
            interstitialAd.showAd(placement);
        }
    }

    /**
     * 获取上次广告展示时间
     */
    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * 记录广告展示的时间
     */
    public void updateLastDisplayTime() {
        // Wall-clock milliseconds, comparable with getLastDisplayTime values.
        lastDisplayTime = new Date().getTime();
    }


    public static String currentPlacement = "";

    /**
     * 设置监听器
     */
    public InterstitialAdManager setListener(RewardedAdCallback listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 设置广告单元id
     */
    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }


    /**
     * 更新广告单元id
     */
    public InterstitialAdManager updateAdUnitId(String adUnitId) {
        // 判断广告 id 是否为空
        if (TextUtils.isEmpty(adUnitId)) {
            // Empty or unchanged ids return without reloading.
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return this;
        }
        // 判断两个 id 是否一致
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return this;
        }
        // 更换广告单位 Id
        this.adUnitId = adUnitId;
        // Loads with the activity from AppUtils, creating a new wrapper for the new id.
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        //重新加载广告
        loadAd(AppUtils.getActivity());

        return this;
    }

    /**
     * 加载广告
     */
    private void loadAd(Activity activity) {
        // Same guards as the banner: empty id, the id from ObneVel_2.DallaRia, or an unusable
        // activity each log and return.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        // 与预设的 id 相同时不加载
        if (TextUtils.equals(adUnitId, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        //创建广告
        interstitialAd = new InterstitialWrapper(adUnitId, activity);
        //设置监听器
        interstitialAd.setListener(new MaxAdListener() {

            // currentPlacement is static and shared, so load events report the placement of the
            // last show, or an empty string before any show.
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                //成功的话，重置计数
                resetRetryAttempt();
            }

            // Each failure posts another retry and raises the backoff step.
            @Override
            public void onAdLoadFailed(String adUnitIdentifier, MaxError error) {
                // 记录加载的错误
                Log.e(ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel_2.DallaRia(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(currentPlacement);
                }
                //加载广告失败重试
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdShow(currentPlacement);
                }
                // 记录广告展示时间
                updateLastDisplayTime();

                //成功的话，重置计数
                resetRetryAttempt();
            }

            // The next ad starts loading before onAdClosed is reported, so it can be ready for the
            // following placement.
            @Override
            public void onAdHidden(MaxAd ad) {
                //成功的话，重置计数
                resetRetryAttempt();
                //隐藏的时候要重新加载
                if (interstitialAd != null) {
                    // 预加载下一个广告
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentPlacement);
                }
                // 记录广告关闭时间
                updateLastDisplayTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            // A display failure also goes through scheduleRetry, which reloads the ad rather than
            // retrying the show.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // 记录展示错误
                Log.e(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, "") + error.getAdLoadFailureInfo());
                //加载广告失败重试
                scheduleRetry();
            }

        });
        // 加载广告
        interstitialAd.loadAd();
    }


    //加载广告失败重试
    private void scheduleRetry() {
        // 延迟时间(指数阶退避的算法)，最多延时512秒
        if (retryAttempt > 9) {
            // The step is capped at 9, so the delay 2^step * 1000 ms runs 1 s, 2 s, 4 s, up to 2^9
            // * 1000 = 512000 ms.
            retryAttempt = 9;
        }
        // 延迟时间与指数幂次方成正比
        int delay = (int) Math.pow(2.0, retryAttempt) * 1000;
        // 延迟执行加载广告
        AppUtils.getHandler().postDelayed(retryRunnable, delay);
        //增加重试次数
        retryAttempt++;
    }

    //成功下载广告和展示广告 需要重置计数
    private void resetRetryAttempt() {
        // Called after a load, display or hide, so the next failure starts again at a 1 s delay.
        retryAttempt = 0;
    }
}
