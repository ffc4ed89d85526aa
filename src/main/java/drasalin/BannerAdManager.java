/*
 * Keeps one shared banner ad view for a configured ad unit, forwards its load, display, hide and
 * click events to a RewardedAdCallback, and attaches the view to the bottom of the screen. Call
 * setAdUnitId (and setListener) before initialize, because initialize triggers loadAd, which does
 * nothing while the id is empty. showBannerAd attaches the loaded view and starts auto refresh;
 * after a load failure it rebuilds the ad instead of showing it. updateAdUnitId swaps the id and
 * posts a rebuild through refreshBanner, which recycles the old view before loadAd creates a new
 * one.
 */
package drasalin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import DallaRia.AdViewWrapper;
import ads.AppUtils;
import ads.RewardedAdCallback;
import ObneVel.ObneVel_2;

public class BannerAdManager {
    /**
     * Assigned in the static block before INSTANCE is built, so it is set before any instance
     * method can log.
     */
    private static String TAG = "";
    private static final BannerAdManager INSTANCE;

    /**
     * Pixel size of the banner, set by initialize and used only as layout params in showBannerAd;
     * both stay 0 until initialize runs.
     */
    private int width;
    private int height;

    /**
     * Set only by initialize; isAvailable treats a non-null value as ready.
     */
    private Activity activity = null;
    private ViewGroup container = null;
    private RewardedAdCallback listener = null;
    /**
     * Empty by default, so loadAd refuses to create an ad until setAdUnitId or updateAdUnitId
     * supplies an id.
     */
    private String adUnitId = "";


    // 加载广告失败
    private boolean loadFailed = false;
    // 广告
    private static AdViewWrapper bannerAd;

    /**
     * Private so that the single INSTANCE built in the static block is the only object.
     */
    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    static {
        TAG = ObneVel_2.DallaRia(new byte[]{}, "");
        INSTANCE = new BannerAdManager();
    }

    /**
     * 初始化
     */
    public void initialize(Activity mainActivity, ViewGroup adContainer) {
        // Both fields must be stored before loadAd, which returns early when activity is null or
        // finishing.
        activity = mainActivity;
        container = adContainer;

        //加载广告
        loadAd();

        // Computed after loadAd, which never reads them; only showBannerAd does. The height keeps
        // a 6.4:1 ratio, e.g. width 1080 gives 1080 / 6.4 = 168.75, truncated to 168.
        width = mainActivity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
    }


    /**
     * 加载广告
     */
    private void loadAd() {
        // Each guard only logs and returns, so loadFailed and bannerAd keep their previous values.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        // 与预设的 id 相同时不加载
        if (TextUtils.equals(adUnitId, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        // Activity 不可用时不加载
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        // Cleared before the existing-ad check, so even a call that keeps the current ad lets
        // showBannerAd attach it instead of rebuilding.
        loadFailed = false;
        // 已经创建过广告，则不重新创建
        if (bannerAd != null) {
            // An existing wrapper is reused; refreshBanner sets bannerAd to null first when a
            // fresh one is needed.
            return;
        }

        // 初始化
        bannerAd = new AdViewWrapper(this.adUnitId, this.activity);
        //设置监听器
        bannerAd.setListener(new MaxAdViewAdListener() {

            // Banner events always report an empty placement string to the callback.
            @Override
            public void onAdLoaded(MaxAd ad) {

                //调用广告完成的监听
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            // Only this callback sets loadFailed, so the next showBannerAd call goes to
            // refreshBanner instead of attaching a view that failed to load.
            @Override
            public void onAdLoadFailed(String adUnitIdentifier, MaxError error) {
                //把加载失败放这里，底部广告可以方便 show 时重新 load
                loadFailed = true;
                // 记录加载错误
                Log.e(ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel_2.DallaRia(new byte[]{}, "") + error.getAdLoadFailureInfo());
                //调用广告失败的回调
                if (listener != null) {
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                //调用广告显示的回调
                if (listener != null) {
                    listener.onAdShow("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // 调用广告关闭的回调
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                //调用广告点击的监听
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            // Expand, collapse and display failure are ignored; a display failure does not set
            // loadFailed.
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }


            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

            }
        });
        // 加载广告
        bannerAd.loadAd();
    }


    //Activity 是否已设置
    private boolean isAvailable() {
        // Checks only for null; loadAd separately rejects a finishing activity.
        return activity != null;
    }

    /**
     * 展示底部条幅广告
     */
    public void showBannerAd(int show) {
        // After a failure this call only starts a new load and attaches nothing, so showBannerAd
        // must be called again later to show the banner.
        if (loadFailed) {
            refreshBanner();
            return;
        }
        if (bannerAd == null || !isAvailable()) {
            return;
        }
        // 广告 View 已经添加到容器时不再添加
        if (bannerAd.getView().getParent() != null) {
            // A view that already has a parent cannot be added again, so repeated calls leave the
            // attached banner in place.
            return;
        }
        // A FrameLayout container gets bottom gravity and a RelativeLayout gets
        // ALIGN_PARENT_BOTTOM; any other container, or none, falls back to addContentView on the
        // activity, centered at the bottom.
        if (container != null) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), params);

            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), params);
            }
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.bottomMargin = 0;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), params);
        }
        // Reached only after the view has been attached, so early returns never start auto
        // refresh.
        bannerAd.startAutoRefresh();
    }


    /**
     * 刷新广告（加载广告失败时，或这想重新加载广告时）
     */
    public void refreshBanner() {
        // Recycling and nulling the wrapper makes loadAd build a new one; if no activity is set
        // yet, bannerAd stays null.
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        if (isAvailable()) {
            loadAd();
        }
    }


    /**
     * 设置广告监听器
     */
    public BannerAdManager setListener(RewardedAdCallback listener) {
        // The listener is read when each event fires, so it can be replaced after the ad is
        // created.
        this.listener = listener;
        return this;
    }

    /**
     * 设置广告单元id
     */
    public BannerAdManager setAdUnitId(String adUnitId) {
        // Only stores the id and does not reload; use updateAdUnitId to change the unit after
        // initialize.
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * 更新广告单元id
     */
    public BannerAdManager updateAdUnitId(String adUnitId) {
        // 判断id是否为空
        if (TextUtils.isEmpty(adUnitId)) {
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
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        // The rebuild runs later on the AppUtils handler, after this method has already returned.
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //刷新广告单位
                refreshBanner();
            }
        });
        return this;
    }
}
