/*
 * Wraps the RXSDK reward-video API in one process-wide instance that starts the SDK, holds the
 * most recently loaded ad, and forwards load and playback callbacks to a single
 * RewardVideoListener. Calling init stores the context and unit id, and SDK init success posts the
 * first loadRewardVideo to the main thread. The loading and showing flags gate loadRewardVideo, so
 * only one request runs at a time and none starts while an ad is on screen. An 8-second
 * main-thread timeout clears loading if no callback arrives. Calling isReady also starts a load,
 * closing an ad starts the next load, and each playback event is passed on to EventTracker.logAd.
 */
package drasalin;

import tracker.EventTracker;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.rad.RXError;
import com.rad.RXSDK;
import com.rad.out.RXAdInfo;
import com.rad.out.RXSdkAd;
import com.rad.out.reward.RXRewardVideoAd;
import com.rad.out.reward.RXRewardVideoEventListener;

public class RewardVideoManager {

    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    /**
     * Created on the first getInstance call and never reset by this class.
     */
    private static RewardVideoManager instance = null;

    private Context mContext;
    /**
     * Set only by the SDK init callbacks, and loadRewardVideo does nothing while it is false.
     */
    private boolean sdkInitialized = false;
    /**
     * Taken from the app's debuggable flag in init, and it gates only log(), not the direct Log.v
     * calls.
     */
    private boolean debug = false;
    /**
     * Holds the placement id from init, and loading is refused while it is empty or equal to the
     * fixed string checked in loadRewardVideo.
     */
    private String adUnitId = null;
    /**
     * Stays true from the start of a request until a load callback, show, close, show failure or
     * the timeout clears it.
     */
    private boolean loading = false;
    /**
     * Set by onAdShow and cleared by onAdClose and onAdShowFail, and new loads are refused while
     * it is true.
     */
    private boolean showing = false;

    private RewardVideoListener listener;

    /**
     * Replaced on every successful load and null until the first one, which is why
     * isRewardVideoReady checks for null.
     */
    private RXRewardVideoAd rewardVideoAd;

    private RewardVideoManager(){}

    public static RewardVideoManager getInstance(){
        if (instance == null){
            instance = new RewardVideoManager();
        }
        return instance;
    }

    private void log(String tag, String msg){
        if (debug) {
            Log.v(tag, msg);
        }
    }

    /**
     * Masks the application flags with FLAG_DEBUGGABLE, so any nonzero result means the bit is
     * set.
     */
    private boolean isDebuggable(Context context){
        return ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) );
    }

    /**
     * Returns true only when the active network exists and is available and a connected network is
     * also found, and any exception gives false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            if (connectivityManager == null){
                return false;
            } else {
                NetworkInfo net = connectivityManager.getActiveNetworkInfo();
                if (net == null) {
                    return false;
                } else if (!net.isAvailable()) {
                    return false;
                } else {
                    // From API 21 each Network is checked one by one, while older versions fall
                    // back to getAllNetworkInfo.
                    if (Build.VERSION.SDK_INT >= 21) {
                        //所有网络连接信息
                        Network[] networks = connectivityManager.getAllNetworks();
                        //用于获取具体网络信息（是否连接或正在连接）NetworkInfo
                        NetworkInfo networkInfo;
                        for (Network mNetwork : networks) {
                            networkInfo = connectivityManager.getNetworkInfo(mNetwork);
                            //检测是否为VPN网络，是则忽略
                            if (networkInfo == null || networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                                // VPN entries are skipped, so a VPN tunnel by itself does not
                                // count as connectivity.
                                continue;
                                //检测到已连接的网络
                            } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    } else {
                        // 获取所有网络连接信息
                        NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
                        // A null array from the older API is treated as having no network.
                        if (infos == null) return false;
                        // 通过循环将网络信息逐个取出来
                        for (NetworkInfo mNetworkInfo : infos) {
                            if (mNetworkInfo.isConnected()) {
                                return true;
                            } else {
                                continue;
                            }
                        }
                    }
                    // Reached when the loop finds no connected entry, including when the list is
                    // empty.
                    return false;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The context and debug flag are set before the key check, and an empty or rejected appKey
     * logs and returns without storing the unit id or starting the SDK.
     */
    public void init(Application context, String appKey, String placementId){
        mContext = context;
        debug = isDebuggable(context);
        if (TextUtils.isEmpty(appKey) || TextUtils.equals(appKey, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        setAdUnitId(placementId);
        // On success the first load is posted through mHandler, so it runs on the main thread
        // whatever thread the SDK calls back on.
        RXSDK.INSTANCE.init(appKey, new RXSDK.RXSDKInitListener() {
            @Override
            public void onSDKInitSuccess() {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                sdkInitialized = true;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideo();
                    }
                });
            }

            @Override
            public void onSDKInitFailure(@NonNull RXError rxError) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + rxError.getMsg());
                // Nothing in this class retries init, so loads stay disabled until init is called
                // again and succeeds.
                sdkInitialized = false;
            }
        });
    }

    private void setAdUnitId(String adUnitId){
        this.adUnitId = adUnitId;
    }

    /**
     * Bound to the main looper, so both the posted first load and the timeout runnable run on the
     * main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 加载超时后允许重新加载
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs 8000 ms after a request starts and only clears loading, so a later load can go
            // ahead while the SDK request itself is left alone.
            loading = false;
        }
    };

    /**
     * Clears loading and removes this exact pending timeout, so an already finished request does
     * not leave a timer behind.
     */
    private void cancelTimeout(){
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs both a loaded ad object and the SDK's own isReady, so a shown or expired ad counts as
     * not ready.
     */
    private boolean isRewardVideoReady(){
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    /**
     * Each guard returns silently with no listener callback, and for example a call made while
     * showing is true starts no request.
     */
    private void loadRewardVideo(){
        if (!sdkInitialized) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return;
        }
        if (loading) {
            return;
        }
        if (!isNetworkAvailable(mContext)) {
            return;
        }
        if (showing) {
            return;
        }
        // Set before the request so that any re-entrant call stops at the loading guard.
        loading = true;
        // Creates a new RXSdkAd for every load request.
        RXSDK.INSTANCE.createRXSdkAd().loadRewardVideo(adUnitId, new RXSdkAd.RXRewardVideoAdListener() {
            @Override
            public void success(@NonNull RXAdInfo rxAdInfo, @NonNull RXRewardVideoAd rxRewardVideoAd) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                cancelTimeout();
                // The event listener is attached before listener.success runs, so an ad shown from
                // inside that callback still reports its events.
                rewardVideoAd = rxRewardVideoAd;
                rewardVideoAd.setRewardVideoEventListener(new RXRewardVideoEventListener() {
                    @Override
                    public void onAdShow(@NonNull RXAdInfo rxAdInfo) {
                        log(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        showing = true;
                        // Clears loading as well, in case the timeout has not yet fired.
                        loading = false;
                        // Sends a fixed ecpm of 0.0 and an empty currency and request id, with the
                        // unit id passed as both the placement id and the type.
                        logAd(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                rxAdInfo.getUnitId(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0.0, "", "", ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), rxAdInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdShow(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdClick(@NonNull RXAdInfo rxAdInfo) {
                        log(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        logAd(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                rxAdInfo.getUnitId(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0.0, "", "", ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), rxAdInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdClick(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdClose(@NonNull RXAdInfo rxAdInfo) {
                        log(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        // Cleared before the reload below, so the showing guard in loadRewardVideo
                        // lets the next request through.
                        showing = false;
                        logAd(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                rxAdInfo.getUnitId(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0.0, "", "", ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), rxAdInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdClose(rxAdInfo);
                        }
                        // Cleared as well, so the immediate reload is not blocked by a stale
                        // loading flag.
                        loading = false;
                        loadRewardVideo();
                    }

                    @Override
                    public void onRewarded(@NonNull RXAdInfo rxAdInfo) {
                        log(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        logAd(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                rxAdInfo.getUnitId(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0.0, "", "", ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), rxAdInfo.getUnitId());
                        if (listener != null) {
                            listener.onRewarded(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdShowFail(@NonNull RXAdInfo rxAdInfo, @NonNull RXError rxError) {
                        log(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + rxError.getMsg());
                        // Clears loading and showing, but nothing reloads here, so the next
                        // isReady call starts the next request.
                        cancelTimeout();
                        showing = false;
                        if (listener != null) {
                            listener.onAdShowFail(rxAdInfo, rxError);
                        }
                    }
                });
                if (listener != null) {
                    listener.success(rxAdInfo, rxRewardVideoAd);
                }
            }

            @Override
            public void failure(@NonNull RXAdInfo rxAdInfo, @NonNull RXError rxError) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + rxError.getMsg());
                // Nothing retries on failure, and polling isReady is what starts the next attempt.
                cancelTimeout();
                if (listener != null) {
                    listener.failure(rxAdInfo, rxError);
                }
            }
        });

        // Arms the 8000 ms timeout on the main looper after the request starts, and any load
        // callback removes it through cancelTimeout.
        mHandler.postDelayed(runnable, 8000);
        log(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    /**
     * Only one listener is kept, and passing null is allowed because every call site checks for
     * null first.
     */
    public void setListener(RewardVideoListener listener){
        this.listener = listener;
    }

    /**
     * When no ad is ready, this call also starts a load, subject to every guard in
     * loadRewardVideo, so polling it retries after a failed load.
     */
    public boolean isReady(){
        if (isRewardVideoReady()) {
            return true;
        } else {
            loadRewardVideo();
            return false;
        }
    }

    /**
     * Does nothing and reports nothing when no ad is ready, so callers should check isReady first.
     */
    public void show(){
        if (isRewardVideoReady()) {
            rewardVideoAd.show();
        }
    }

    /**
     * Passes all ten arguments to EventTracker.logAd unchanged.
     */
    private void logAd(String adUnit, String adType, String placementId, String network, String networkPlacementId, double ecpm, String cur, String requestId, String msg, String type){
        EventTracker.logAd(adUnit, adType, placementId, network, networkPlacementId, ecpm, cur, requestId, msg, type);
    }

}
