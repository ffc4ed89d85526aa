/*
 * Wraps the AdFly SDK for one rewarded video ad and for interactive ad views. initialize stores
 * the application context and unit id and starts the SDK. Once the SDK reports it is ready, the
 * initialized flag opens the other entry points and a first rewarded load is posted to the main
 * thread. init(Activity) binds the activity whose content gets a transparent full-screen
 * container, holding either one shared interactive view or one view per placement. The loading and
 * showing flags, with an 8-second timeout, hold back a new rewarded load while one is pending or
 * an ad is on screen, and each rewarded callback goes on to the app's listener.
 */
package drasalin;

import tracker.EventTracker;
import ObneVel.ObneVel_2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;
import com.adfly.sdk.core.SdkConfiguration;
import com.adfly.sdk.core.SdkInitializationListener;
import com.adfly.sdk.interactive.InteractiveAdView;
import com.adfly.sdk.rewardedvideo.RewardedVideoAd;
import com.adfly.sdk.rewardedvideo.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class AdflyManager {
    /**
     * Log tag shared by the Log.v calls, which always print, and the log() calls, which print only
     * in debug builds.
     */
    private static final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    private static AdflyManager instance = null;
    /**
     * Application context set by initialize; dip2px and the network check read it, so both depend
     * on initialize having run first.
     */
    private Context mContext;
    /**
     * The app's listener; each rewarded callback is forwarded to it when it is non-null.
     */
    private RewardedVideoListener listener;
    /**
     * Set only in the SDK's initialization callback; until then showInteractiveAd, hideAd and
     * loadAd return without acting.
     */
    private boolean initialized = false;
    /**
     * Set from the app's debuggable flag in initialize; it gates only the log() helper.
     */
    private boolean debug = false;

    private RewardedVideoAd rewardedVideoAd;

    private InteractiveAdView interactiveAdView = null;
    /**
     * Views keyed by placement id, used only in multiple-view mode; created on the first multi
     * show and dropped when init switches activity.
     */
    private Map<String, InteractiveAdView> interactiveAdViews = null;
    private boolean multipleViews = false;
    /**
     * Full-screen transparent layer added over the bound activity's content; null until the first
     * show after each activity switch.
     */
    private FrameLayout adContainer = null;
    private int spacing = 15;

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static AdflyManager getInstance() {
        if (instance == null) {
            instance = new AdflyManager();
        }
        return instance;
    }

    private AdflyManager() {

    }

    private void log(String tag, String str) {
        if (debug)
            Log.v(tag, str);
    }

    /**
     * Rounds dp to the nearest pixel: with density 2.75 and 10 dp, 10 * 2.75 + 0.5 = 28.0, which
     * is cast to 28.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private boolean isDebuggable(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns true only if the active network is available and some network is connected; any
     * exception along the way yields false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
            // A null service counts as offline.
            if (conn == null) {
                return false;
            }

            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            if (!netInfo.isAvailable()) {
                return false;
            }

            // From Lollipop on, VPN networks are skipped, so a device whose only connected network
            // is a VPN reports offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Network[] networks = conn.getAllNetworks();
                for (Network network : networks) {
                    final NetworkInfo networkInfo = conn.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // Older API path: any connected network counts, with no VPN exclusion.
                final NetworkInfo[] networks = conn.getAllNetworkInfo();
                if (networks == null)
                    return false;

                for (NetworkInfo info : networks) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Also converts 10 dp of spacing to pixels, which needs mContext already set.
     */
    private void setMultipleViews(boolean multi) {
        multipleViews = multi;
        spacing = dip2px(mContext, 10);
    }

    /**
     * Single mode reuses one interactive view for every placement. The ad is reloaded when keep is
     * false, when the container is newly built, or when hideAd left it hidden; otherwise the call
     * only moves the view. For example, keep true with a visible container just repositions the
     * view to (x, y).
     */
    private void showSingleAd(String placementId, int w, int h, int x, int y, boolean keep) {
        boolean needLoad = !keep;
        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The container matches the parent, so it covers the activity and the view can be
            // placed by absolute x and y.
            mActivity.addContentView(adContainer, layoutParams);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            interactiveAdView = new InteractiveAdView(mActivity);
            adContainer.addView(interactiveAdView, params);
            // A freshly built view has no ad yet, so it must load whatever keep says.
            needLoad = true;
        }
        // After hideAd has set the container to GONE, showing it again also reloads the ad.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
            needLoad = true;
        }

        // x and y are pixel offsets inside the container.
        interactiveAdView.setX(x);
        interactiveAdView.setY(y);

        if (needLoad) {
            interactiveAdView.showAd(w, h, false, placementId);
        }
    }

    /**
     * Multiple mode keeps a separate view per placement id, each loaded and hidden on its own; the
     * reload rule is the same as in single mode but is judged per view.
     */
    private void showMultiAd(String placementId, int w, int h, int x, int y, boolean keep) {
        if (interactiveAdViews == null) {
            // Created on first use here and reset to null by init when the activity changes.
            interactiveAdViews = new HashMap<>();
        }

        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(adContainer, layoutParams);
        }

        InteractiveAdView adv = null;
        if (interactiveAdViews.containsKey(placementId)) {
            adv = interactiveAdViews.get(placementId);
        }

        boolean needLoad =  !keep;
        // For an unknown placement, a new view is added to the container and remembered under its
        // id.
        if (adv == null) {
            adv = new InteractiveAdView(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adv, params);
            interactiveAdViews.put(placementId, adv);
            needLoad = true;
        }
        // A view that hideAd hid for this placement is reloaded when it is shown again.
        if (adv.getVisibility() != View.VISIBLE) {
            adv.setVisibility(View.VISIBLE);
            needLoad = true;
        }

        adv.setX(x);
        adv.setY(y);

        if (needLoad) {
            adv.showAd(w, h, false, placementId);
        }
    }

    /**
     * Sets the context and debug flag first, then rejects an empty appKey or one equal to the
     * fixed value; in that case initialized stays false and the show, hide and load paths stay
     * inert.
     */
    public void initialize(Application application, String appKey, String appSecret,  String rewardedPlacement) {
        mContext = application;
        debug = isDebuggable(application);

        if (TextUtils.isEmpty(appKey) || TextUtils.equals(appKey, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        // The unit id is stored before the SDK starts, so the load posted from the callback can
        // use it; single-view mode is the default.
        setUnitId(rewardedPlacement);
        setMultipleViews(false);

        AdFlySdk.initialize(application, new SdkConfiguration.Builder().appKey(appKey).appSecret(appSecret).build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                initialized = true;
                // The load is posted to the main-looper handler, so loadAd and its timeout run on
                // the main thread whichever thread the callback arrives on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        });

    }

    /**
     * Switching to a different activity drops the container and the view map, because those views
     * belong to the old activity's content; the next show builds new ones. Passing the same
     * activity keeps them.
     */
    public void init(Activity activity){
        if (activity != mActivity) {
            adContainer = null;
            interactiveAdViews = null;
        }
        mActivity = activity;
    }

    private Activity mActivity = null;
    private Activity getActivity(){
        return mActivity;
    }

    /**
     * Needs init(Activity) and a finished SDK initialization, and otherwise returns quietly;
     * exceptions from the view work are caught and printed, not thrown.
     */
    public void showInteractiveAd(String placementId, int w, int h, int x, int y, boolean keep) {
        if (getActivity() == null) {
            return;
        }

        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + placementId + " " + w + " " + h + " " + x + " " + y);
        try {
            if (!initialized)
                return;

            if (multipleViews) {
                showMultiAd(placementId, w, h, x, y, keep);
            } else {
                showSingleAd(placementId, w, h, x, y, keep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In multiple mode this hides only the named placement's view; in single mode the placement id
     * is ignored and the whole container is hidden. Hidden views are reloaded on their next show.
     */
    public void hideAd(String placementId) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        try {
            if (!initialized)
                return;

            if (multipleViews) {
                if (interactiveAdViews != null) {
                    if (interactiveAdViews.containsKey(placementId)) {
                        InteractiveAdView adView = interactiveAdViews.get(placementId);
                        if (adView != null) {
                            adView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * loading stays true from the start of a load until a result, a show, a close or the timeout
     * clears it; showing is true while a rewarded ad is on screen. Both block loadAd.
     */
    private boolean loading = false;
    private boolean showing = false;
    /**
     * Main-looper handler that runs the first load and the load timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Clears loading and removes the pending timeout, so a stale timeout does not fire after the
     * load has finished.
     */
    private void cancelTimeout() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load timeout: allows a new load once the pending one has taken too long
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    /**
     * Ready only once an ad object exists and the SDK reports that it has loaded.
     */
    private boolean isAdReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isReady();
    }

    private String unitId = null;

    /**
     * Checks, in order, initialization, a usable unit id, no pending load, a network, and no ad on
     * screen; any failed check returns without loading. The ad object and its listener are built
     * once, from the unit id current at that first load.
     */
    private void loadAd() {
        if (!initialized)
            return;

        if (TextUtils.isEmpty(unitId) || TextUtils.equals(unitId, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return;
        }

        if (loading) {
            return;
        }

        if (!isNetworkAvailable(mContext)) {
            return;
        }

        if (showing)
            return;

        if (rewardedVideoAd == null) {
            rewardedVideoAd = RewardedVideoAd.getInstance(unitId);
            // The inner listener updates the load and show flags, then forwards each event to the
            // app's listener.
            rewardedVideoAd.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedAdLoadSuccess(AdflyAd ad) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    // A load result ends the pending load and its timeout.
                    cancelTimeout();
                    if (listener != null) {
                        listener.onRewardedAdLoadSuccess(ad);
                    }
                }

                @Override
                public void onRewardedAdLoadFailure(AdflyAd ad, AdError adError) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adError.toString());
                    cancelTimeout();
                    if (listener != null) {
                        listener.onRewardedAdLoadFailure(ad, adError);
                    }
                }

                @Override
                public void onRewardedAdShowed(AdflyAd ad) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    // Once the ad is shown, new loads are held back until it closes or fails to
                    // show.
                    showing = true;
                    loading = false;

                    // The local unitId, taken from the ad, shadows the field.
                    String unitId = ad.getUnitId();
                    // Reports the event through EventTracker, with the ad's unit id in the third
                    // and last slots and a value of 0.
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), unitId, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), unitId);
                    if (listener != null) {
                        listener.onRewardedAdShowed(ad);
                    }
                }

                @Override
                public void onRewardedAdShowError(AdflyAd ad, AdError adError) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adError);
                    // A failed show releases both flags, so the next checkReady can load again.
                    cancelTimeout();
                    showing = false;
                    if (listener != null) {
                        listener.onRewardedAdShowError(ad, adError);
                    }
                }

                @Override
                public void onRewardedAdCompleted(AdflyAd ad) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    String unitId = ad.getUnitId();
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), unitId, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), unitId);
                    if (listener != null) {
                        listener.onRewardedAdCompleted(ad);
                    }
                }

                @Override
                public void onRewardedAdClosed(AdflyAd ad) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    // Closing releases both flags and, after the app's listener has run, starts
                    // loading the next ad at once.
                    showing = false;
                    String unitId = ad.getUnitId();
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), unitId, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), unitId);
                    if (listener != null) {
                        listener.onRewardedAdClosed(ad);
                    }
                    loading = false;
                    loadAd();
                }

                @Override
                public void onRewardedAdClick(AdflyAd ad) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    String unitId = ad.getUnitId();
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), unitId, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), unitId);
                    if (listener != null) {
                        listener.onRewardedAdClick(ad);
                    }
                }
            });
        }

        // Marks a load as pending, starts it, and arms an 8000 ms timeout; if no result comes in
        // time, the timeout clears loading and a later checkReady may retry.
        showing = false;
        loading = true;
        rewardedVideoAd.loadAd();
        mHandler.postDelayed(runnable, 8000);
        log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    /**
     * With a null listener, events are handled here only.
     */
    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Polling entry point: returns true if an ad is ready; otherwise it starts a load, subject to
     * loadAd's checks, and returns false.
     */
    public boolean checkReady() {
        if (isAdReady()) {
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    /**
     * Does nothing when no ad is ready, so checkReady is the way to learn whether a call will show
     * an ad.
     */
    public void show() {
        if (isAdReady()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Forwards the ten values unchanged to EventTracker.logAd.
     */
    private void logAd(String categoryValue1, String categoryValue2, String categoryValue3,
                       String categoryValue4, String categoryValue5, double value,
                       String extra1, String extra2, String extra3, String extra4) {
        EventTracker.logAd(categoryValue1, categoryValue2, categoryValue3, categoryValue4, categoryValue5, value, extra1, extra2, extra3, extra4);
    }
}
