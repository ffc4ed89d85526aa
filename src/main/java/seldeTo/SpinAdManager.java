/*
 * Wraps the OkSpin ad SDK in one shared instance that starts the SDK, places icon views over the
 * current activity, opens interactive spaces and passes SDK callbacks on to app listeners.
 * init(Application, String) must run first: it registers the single SpinListener, and that
 * listener's onInitSuccess sets the initialized flag that loadIcon and showIcon check.
 * init(Activity) must then supply the host activity, or showIcon places nothing. Callbacks are
 * routed by space id, so ids registered through setSpaceId or addIds reach otherListener and every
 * other id reaches mainListener. Click and open events are also sent to EventTracker, and the
 * tracker's user id is pushed to the SDK once it is non-empty.
 */
package seldeTo;

import tracker.EventTracker;
import ObneVel.ObneVel_2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvivik.ok.gp.OkSpin;
import com.jalvivik.ok.gp.utils.Error;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpinAdManager {

    private static String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    private static SpinAdManager sInstance = null;
    /**
     * Set from the application's debuggable flag in init and checked only by log(); most calls
     * here use Log.v directly and ignore it.
     */
    private boolean debug = false;
    /**
     * Becomes true only in the registered listener's onInitSuccess and is never reset, so loadIcon
     * and showIcon do nothing until the SDK reports success.
     */
    private boolean initialized = false;
    private SpinAdListener mainListener = null;
    private Activity mActivity = null;
    /**
     * Full-screen overlay that holds icon views for the current activity; it is built lazily by
     * showIcon and dropped when init(Activity) switches to another activity.
     */
    private FrameLayout container = null;
    /**
     * Registered space ids. Membership decides whether a callback goes to otherListener
     * (registered) or mainListener (not registered).
     */
    private Set<String> adIds = new HashSet<>();
    private Map<String, SpinAdListener> listenerMap = new HashMap<>();
    /**
     * Holds the id from the latest accepted setSpaceId call; isSpaceInteractiveReady and
     * openSpaceInteractive act on it.
     */
    private String interactiveId = "";

    private SpinAdListener otherListener = null;
    /**
     * Once true, the user id is never sent to the SDK again during this process.
     */
    private boolean userIdSet = false;

    /**
     * Caches the icon view returned by the SDK for each space id, so later showIcon calls reuse
     * and move the same view instead of asking the SDK again.
     */
    private Map<String, View> viewMap = new HashMap<>();

    /**
     * Builds the instance on the first call and returns that same object afterwards, so listeners,
     * registered ids and cached views are shared by all callers.
     */
    public static SpinAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new SpinAdManager();
        }
        return sInstance;
    }

    private SpinAdManager() {

    }

    private void log(String tag, String log) {
        if (debug) {
            Log.v(tag, log);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation; for example 10dp at density 1.5
     * gives 15.5, which truncates to 15.
     */
    private int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        // Any exception, including a failed cast of the returned service, is printed and the
        // method returns false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            // The active network must exist and be available before the per-network scan runs;
            // otherwise the result is false at once.
            if (!networkInfo.isAvailable()) {
                return false;
            }
            // On API 21 and later, every network is scanned and the first one that is connected
            // and is not a VPN gives true, so a device whose only connected network is a VPN gets
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo == null) continue;
                    int ret = networkInfo.getType();
                    if (ret != ConnectivityManager.TYPE_VPN) {
                        NetworkInfo.State state = networkInfo.getState();
                        if (state.equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                // Before API 21, the result is true as soon as any listed network reports itself
                // connected.
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                if (networkInfos == null) {
                    return false;
                }
                for (NetworkInfo info : networkInfos) {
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

    private Activity getActivity() {
        return mActivity;
    }

    private void setUserIdIfNeeded() {
        if (userIdSet) {
            return;
        }
        // When the tracker has no id yet, the flag stays false so the next call from init,
        // loadIcon, showIcon or isInteractiveReady tries again.
        String uid = EventTracker.getUid();
        if (!TextUtils.isEmpty(uid)) {
            OkSpin.setUserId(uid);
            userIdSet = true;
        }
    }

    public void init(Application application, String appKey) {
        // An empty key, or one equal to the fixed rejected value, logs and returns before debug is
        // set or the SDK is touched.
        if (TextUtils.isEmpty(appKey) || TextUtils.equals(appKey, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        debug = isDebuggable(application);
        // The listener is registered only when the SDK is not yet initialised, so a repeated call
        // neither starts the SDK again nor replaces the listener.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK(appKey);
            OkSpin.setListener(new OkSpin.SpinListener() {
                @Override
                public void onInitSuccess() {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    // Set before mainListener is notified, so that listener can call loadIcon or
                    // showIcon from onInitSuccess.
                    initialized = true;
                    if (mainListener != null) {
                        mainListener.onInitSuccess();
                    }
                }

                @Override
                public void onInitFailed(Error error) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + error.getMsg());
                    if (mainListener != null) {
                        mainListener.onInitFailed(error);
                    }
                }

                @Override
                public void onIconReady(String spaceId) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + spaceId);
                    // isOtherAd is true for unregistered ids, so this branch and its matches in
                    // the other callbacks send unregistered spaces to mainListener and registered
                    // ones to otherListener.
                    if (isOtherAd(spaceId)) {
                        if (mainListener != null) {
                            mainListener.onIconReady(spaceId);
                        }
                    } else {
                        if (otherListener != null) {
                            otherListener.onIconReady(spaceId);
                        }
                    }
                }

                @Override
                public void onIconLoadFailed(String spaceId, Error error) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + error.getMsg() + spaceId);
                    if (isOtherAd(spaceId)) {
                        if (mainListener != null) {
                            mainListener.onIconLoadFailed(spaceId, error);
                        }
                    } else {
                        if (otherListener != null) {
                            otherListener.onIconLoadFailed(spaceId, error);
                        }
                    }
                }

                @Override
                public void onIconShowFailed(String spaceId, Error error) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + error.getMsg() + spaceId);
                    if (isOtherAd(spaceId)) {
                        if (mainListener != null) {
                            mainListener.onIconShowFailed(spaceId, error);
                        }
                    } else {
                        if (otherListener != null) {
                            otherListener.onIconShowFailed(spaceId, error);
                        }
                    }
                }

                @Override
                public void onIconClick(String spaceId) {
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    // adSource starts with a default value that both branches below overwrite, so
                    // the value logged depends only on whether the space is registered.
                    String placement = ObneVel_2.DallaRia(new byte[]{}, "");
                    String adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                    if (isOtherAd(spaceId)) {
                        adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                        if (mainListener != null) {
                            mainListener.onIconClick(spaceId);
                        }
                    } else {
                        adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                        if (otherListener != null) {
                            otherListener.onIconClick(spaceId);
                        }
                    }
                    String adType = ObneVel_2.DallaRia(new byte[]{}, "");
                    String format = ObneVel_2.DallaRia(new byte[]{}, "");
                    // The event is logged with zero value and empty currency and precision, and
                    // the space id is passed both as the space id and as the user interaction id.
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), adSource, spaceId, adType, format, 0, "", "", placement, spaceId);
                }

                @Override
                public void onInteractiveOpen(String spaceId) {
                    // This callback uses log(), so its message appears only when the app is
                    // debuggable, unlike the Log.v calls in the icon callbacks.
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    String placement = ObneVel_2.DallaRia(new byte[]{}, "");
                    String adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                    if (isOtherAd(spaceId)) {
                        adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                        if (mainListener != null) {
                            mainListener.onInteractiveOpen(spaceId);
                        }
                    } else {
                        adSource = ObneVel_2.DallaRia(new byte[]{}, "");
                        if (otherListener != null) {
                            otherListener.onInteractiveOpen(spaceId);
                        }
                    }
                    String adType = ObneVel_2.DallaRia(new byte[]{}, "");
                    String format = ObneVel_2.DallaRia(new byte[]{}, "");
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), adSource, spaceId, adType, format, 0, "", "", placement, spaceId);
                }

                @Override
                public void onInteractiveOpenFailed(String spaceId, Error error) {
                    log(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (isOtherAd(spaceId)) {
                        if (mainListener != null) {
                            mainListener.onInteractiveOpenFailed(spaceId, error);
                        }
                    } else {
                        if (otherListener != null) {
                            otherListener.onInteractiveOpenFailed(spaceId, error);
                        }
                    }
                }

                @Override
                public void onInteractiveClose(String spaceId) {
                    if (isOtherAd(spaceId)) {
                        if (mainListener != null) {
                            mainListener.onInteractiveClose(spaceId);
                        }
                    } else {
                        if (otherListener != null) {
                            otherListener.onInteractiveClose(spaceId);
                        }
                    }
                }

                @Override
                public void onGSpaceOpen(String spaceId) {
                    // Every g-space open is reported to mainListener as onIconReady, whether or
                    // not the space id is registered, and is then logged to the tracker.
                    if (mainListener != null) {
                        mainListener.onIconReady(spaceId);
                    }
                    logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), spaceId, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), spaceId);
                }

                // The remaining g-space, offer wall and user interaction callbacks are received
                // but not forwarded or logged.
                @Override
                public void onGSpaceOpenFailed(String spaceId, Error error) {

                }

                @Override
                public void onGSpaceClose(String spaceId) {

                }

                @Override
                public void onOfferWallOpen(String spaceId) {

                }

                @Override
                public void onOfferWallOpenFailed(String spaceId, Error error) {

                }

                @Override
                public void onOfferWallClose(String spaceId) {

                }

                @Override
                public void onUserInteraction(String spaceId, String placement) {

                }
            });
        }
        // Runs even when the SDK was already initialised, so a repeated init can still push a user
        // id that has become available.
        setUserIdIfNeeded();
    }

    public void init(Activity activity) {
        // When the host activity changes, the old overlay is emptied and dropped so that showIcon
        // builds a new one in the new activity. Cached views lose their parent here and are
        // attached again on their next showIcon; passing the same activity keeps the overlay.
        if (activity != mActivity && container != null) {
            container.removeAllViews();
            container = null;
        }
        mActivity = activity;
    }

    public SpinAdManager setSpaceId(String adId) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adId);
        // Ignores empty ids and one fixed value, returning this so calls can still be chained.
        if (TextUtils.isEmpty(adId) || TextUtils.equals(ObneVel_2.DallaRia(new byte[]{}, ""), adId)) {
            return this;
        }
        // Each accepted id both becomes the current interactive id and is registered for
        // otherListener routing; a later call replaces the interactive id but leaves earlier ids
        // registered.
        interactiveId = adId;
        adIds.add(adId);
        return this;
    }

    public void addIds(Set<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // Only registers the ids for callback routing; unlike setSpaceId, it does not change the
        // interactive id.
        adIds.addAll(ids);
    }

    private void putListener(String adId, SpinAdListener listener) {
        listenerMap.put(adId, listener);
    }

    public void setOtherListener(SpinAdListener listener) {
        otherListener = listener;
    }

    public void setListener(SpinAdListener listener) {
        mainListener = listener;
    }

    public void loadIcon(String adId) {
        // Calls made before onInitSuccess are dropped silently, not queued.
        if (!initialized) {
            return;
        }
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adId);
        setUserIdIfNeeded();
        OkSpin.loadIcon(adId);
    }

    public boolean isIconReady(String adId) {
        boolean ready = OkSpin.isIconReady(adId);
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adId + " " + ready);
        return ready;
    }

    public void showIcon(String adId, int widthPx, int heightPx, int x, int y) {
        if (!initialized) {
            return;
        }
        setUserIdIfNeeded();
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + adId + " " + widthPx + " " + heightPx + " " + x + " " + y);
        try {
            if (getActivity() == null) {
                return;
            }
            // The overlay is a transparent MATCH_PARENT FrameLayout (-1 for both sizes) added once
            // per activity on top of its content, so x and y are pixel offsets within the whole
            // content area.
            if (container == null) {
                container = new FrameLayout(getActivity());
                container.setBackgroundColor(0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                mActivity.addContentView(container, params);
            }

            // Views are reused from the cache, and a null result from the SDK is not cached, so a
            // failed show is retried on the next call.
            View iconView = viewMap.get(adId);
            if (iconView == null) {
                iconView = OkSpin.showIcon(adId);
                if (iconView != null) {
                    viewMap.put(adId, iconView);
                }
            }

            if (iconView != null) {
                // A view that is already attached is only moved and the size arguments are
                // ignored. For example, showIcon("a",100,100,20,40) and then
                // showIcon("a",200,200,50,60) leaves the view 100 by 100 at (50,60).
                if (iconView.getParent() != null) {
                    iconView.setX(x);
                    iconView.setY(y);
                } else {
                    // A detached view, new or freed by an activity switch, is added to the overlay
                    // at the given pixel size and position.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
                    iconView.setX(x);
                    iconView.setY(y);
                    container.addView(iconView, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeIcon(String spaceId) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + spaceId);
        try {
            // The view also leaves the cache, so the next showIcon for this space asks the SDK for
            // a fresh view.
            View iconView = viewMap.remove(spaceId);
            if (iconView != null) {
                if (iconView.getParent() != null) {
                    ViewGroup vg = (ViewGroup) iconView.getParent();
                    vg.removeView(iconView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInteractiveReady(String adId) {
        // Pushes the user id first, since this check can run before any load or show.
        setUserIdIfNeeded();
        return OkSpin.isInteractiveReady(adId);
    }

    public void openInteractive(String adId) {
        try {
            // Each open call has its own try block, so an exception from the interactive open does
            // not stop the g-space open from also being tried with the same id.
            OkSpin.openInteractive(adId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OkSpin.openGSpace(adId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSpaceInteractiveReady() {
        try {
            // An exception from the SDK is printed and reported as not ready.
            boolean ready = OkSpin.isInteractiveReady(interactiveId);
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + interactiveId + ObneVel_2.DallaRia(new byte[]{}, "") + ready);
            return ready;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void openSpaceInteractive() {
        try {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + interactiveId + ObneVel_2.DallaRia(new byte[]{}, ""));
            // Opens whichever id setSpaceId accepted last; errors are printed, not passed to the
            // caller.
            OkSpin.openInteractive(interactiveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logAd(String adAction, String adSource, String spaceId, String adType, String adFormat, double value, String currency, String precisionType, String placement, String userInteractionId) {
        // Forwards every argument unchanged to EventTracker, keeping the callback code above free
        // of tracker details.
        EventTracker.logAd(adAction, adSource, spaceId, adType, adFormat, value, currency, precisionType, placement, userInteractionId);
    }

    // Spaces not registered through setSpaceId/addIds are reported to the main listener.
    private boolean isOtherAd(String spaceId) {
        return !adIds.contains(spaceId);
    }
}
