package tracker;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ZenleZa.ConnectionInfo;
import ZenleZa.JsonSerializable;
import ZenleZa.NamedMap;
import ZenleZa.NamedObject;
import ZenleZa.NamedValue;
import ZenleZa.NullJsonValue;
import ZenleZa.TypeValue;
import WelreTo.AppContextHolder;
import calbero.TrackingCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import filter.EventFilter;
import mideren.SessionTracker;
import payload.IntLabelPayload;
import payload.NameValuePayload;
import payload.TypeTargetPayload;
import util.PrefsUtil;
import utils.LogWrapper;

public class EventTracker {
    /*
     *类变量申明
     */
    private static TrackerBackend backend;

    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[] {}, "");

    public static void init() {

    }

    private static void trackEvent(String name){
        try {
            com.appsflyer.AdjustBridge.trackEvent(name);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void init(Application application) {
        String appKey = TrackerConfig.getAppKey();
        if (TextUtils.isEmpty(appKey))
            appKey = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        init(application, appKey);
    }

    public static void init(Application application, String appKey) {
        AppContextHolder.init(application);
        if(backend == null) {
            TrackerConfig.setAppKey(appKey);
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + appKey);

            PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), System.currentTimeMillis());

            try {
                new SessionTracker()
                        .init(application, new TrackingCallback() {
                            @Override
                            public void onCancel() {
                                if(null != backend) {
                                    backend.onForeground();
                                }
                            }

                            @Override
                            public void onFinish() {
                                onPause();
                            }

                            @Override
                            public void track(String sessionId, long sessionStart,
                                                  long duration) {
                                try {
                                    LogWrapper.trackEvent(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), new HashMap<>(), (int) duration);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void track(String sessionId, long sessionStart,
                                                       String activityName,
                                                       long startTimestamp,
                                                       long duration) {

                            }

                            @Override
                            public void onActivityResumed(Activity activity) {

                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                            }

                            @Override
                            public void track(String sessionId, long sessionStart, long lastReportTime, long duration) {
                                try {
                                    LogWrapper.trackEvent(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), new HashMap<>(), (int) duration);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    LogWrapper.logEvent(AppContextHolder.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                                }catch (Exception e){
                                }
                                try {
                                    Map<String,Object> params = new HashMap<>();
                                    JSONObject vParams = new JSONObject();
                                    vParams.put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),sessionId);
                                    vParams.put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),sessionStart);
                                    vParams.put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),lastReportTime);
                                    double durationSeconds = ((double)duration) / 1000;
                                    vParams.put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),durationSeconds);
                                    params.put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),vParams);
                                    logMap(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),params,true,false);
                                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + durationSeconds);
                                }catch (Exception e){
                                }

                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (isSdkEnabled()) {
                    backend = new valderex.EventBatcher();
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + appKey);
                } else {
                    backend = new FallbackBackend();
                    Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + appKey);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                Map<String,Object> values = new HashMap<String,Object>(){{
                    put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                    put(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                }};
                logMap(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),values,false,false);
            }catch (Exception e){
                e.printStackTrace();
            }

            logMap(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), null, true,false);

            try {
                LogWrapper.logEvent(AppContextHolder.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void setLogDebug(boolean debug){

    }


    public static void logAd(String source, String adUnitId,
                             String adType, String adFormat,
                             String country, double revenue){
        logAd(source, adUnitId, adType, adFormat, country, revenue, null, null, null, null);
    }

    public static void logAd(String source, String adUnitId,
                             String adType, String adFormat,
                             String country, float revenue){
        logAd(source, adUnitId, adType, adFormat, country, revenue, null, null, null, null);
    }

    public static void logAd(String source, String adUnitId,
                            String adType, String adFormat,
                            String country, double revenue,
                            String currencyType, String networkId,
                            String adPlacement, String precisionType){

        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + source + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + adUnitId + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + country
                + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + revenue);
        reportAd(adUnitId, country, revenue,
                currencyType, networkId, adPlacement, precisionType,
                null, null);
        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new ConnectionInfo(source, adUnitId, adType, adFormat, country, revenue,
                currencyType, networkId, adPlacement, precisionType));
    }

    public static void logAd(String source, String adUnitId,
                             String adType, String adFormat,
                             String country, double revenue,
                             String currencyType, String networkId,
                             String adPlacement, String precisionType,
                             String creativeId, String campaignId){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + source + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + adUnitId + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + country
                + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + revenue + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + currencyType + ObneVel.ObneVel_2.DallaRia(new byte[] {}, "") + creativeId);

        reportAd(adUnitId, country, revenue,
                currencyType, networkId, adPlacement, precisionType,
                creativeId, campaignId);
        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new ConnectionInfo(source, adUnitId, adType, adFormat, country, revenue,
                currencyType, networkId, adPlacement, precisionType,
                creativeId, campaignId));
    }

    private static void reportAd(String adId, String country, double revenue,
                                 String currencyType, String networkId,
                                 String adPlacement, String precisionType,
                                 String creativeId, String campaignId) {
        try {
            JSONObject wrapper = new JSONObject();
            JSONObject adObj = new JSONObject();
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), country);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adId);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), currencyType);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), networkId);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adPlacement);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), precisionType);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), revenue);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), creativeId);
            adObj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), campaignId);

            wrapper.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            wrapper.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adObj);
            logJson(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),wrapper);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void logEvent(String name, int amount) {
        logEvent(name, amount, false);
    }

    public static void logEvent(String name, int amount, boolean afImmediately) {
        if (backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);

        if (TextUtils.isEmpty(name))
            return;

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new IntLabelPayload(name, amount), afImmediately);
        trackEvent(name);
    }

    /*
     * 按key-value格式上传数据
     * @param eventName 事件名称
     * @param eventValue 事件的value
     *
     */
    public static void logEvent(String eventName, String eventValue){
        logEvent(eventName, eventValue,false);
    }

    public static void logEvent(String eventName, String eventValue, boolean afImmediately) {
        if (backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventName);

        if (TextUtils.isEmpty(eventName))
            return;

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new NamedValue(eventName, eventValue), afImmediately);

        if (eventName.endsWith(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")))
            trackEvent(eventName);
    }

    /*
     * 上传event事件并指定数据格式
     * @param name 事件名称
     * @param values 数据内容（Map），key-value格式需要一一对应
     */
    public static void logMap(String name, Map<String,Object> values){
        logMap(name, values, false);
    }

    public static void logMap(String name, Map<String,Object> values, boolean afImmediately){
        logMap(name,values,afImmediately,true);
    }

    public static void logMap(String name, Map<String,Object> values, boolean afImmediately, boolean filter) {
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        if (TextUtils.isEmpty(name))
            return;

        if (!filter || EventFilter.getInstance().acceptsMap(name, values)) {
            enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new NamedMap(name,values), afImmediately);
        } else {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
        }
    }

    public static void logMap(String name, JSONObject eventValues) {
        try {
            JSONObject v = new JSONObject();
            v.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), name);
            if (null != eventValues)
                v.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), eventValues);
            logJson(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), v);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logJson(String name, JSONObject v){
        logJson(name, v, false);
    }

    public static void logJson(String name, JSONObject v, boolean afImmediately){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new NamedObject(name, v), afImmediately);
    }

    public static void logRaw(String name, String v) {
        logRaw(name, v, false);
    }

    public static void logRaw(String name, String v, boolean afImmediately){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        if (TextUtils.isEmpty(name))
            return;

       if (!EventFilter.getInstance().acceptsRaw(name, v)) {
           Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
           return;
       }

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{},""), new TypeValue(name, v), afImmediately);
    }

    public static void logJsonString(String name, String v) {
        logJsonString(name, v, false);
    }
    public static void logJsonString(String name, String v, boolean afImmediately){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        try {
            logJson(name, new JSONObject(v), afImmediately);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
     * 立即上报
     */
    public static void logSingle(String name, String v) {
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);

        if (TextUtils.isEmpty(name))
            return;

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new NameValuePayload(name, v), true);
    }

    public static void logOther(String name, String v) {
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);

        if (TextUtils.isEmpty(name))
            return;

        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new TypeTargetPayload(name, v), true);
    }


    public static void flush() {
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        enqueue(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new NullJsonValue(), true);
    }

    private static void enqueue(String tableName, JsonSerializable o) {
        enqueue(tableName, o, true);
    }

    private static void enqueue(String tableName, JsonSerializable o, boolean afImmediately) {
        if (backend != null) {
            backend.enqueue(tableName, o, afImmediately);
        } else {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    public static void dispatch() {
        if (backend == null) {
            return;
        }

        backend.dispatch();
    }

    /*
     *用户登陆完成时上报用户信息及服务器地址信息
     * @param userId 用户id
     * @param serverUrl 上传地址
     */
    public static void onLoginSuccess(final String userId, final String serverUrl){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(serverUrl)) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + userId + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + serverUrl);

                String url = serverUrl;
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), url);

                DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + serverUrl);

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), userId);

                backend.onUserInfoUpdated();

                try{
                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).setUserProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),serverUrl);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    public static void onChannelLoginSuccess(final long channelId, final  String token, final String serverUrl){
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        if(channelId <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(serverUrl)) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // the token itself is masked in the log
                DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + channelId + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + "***" + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + serverUrl);

                String url = serverUrl;
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }

                url =  url.replace(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "").replace(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

                DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url);

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), url);

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), channelId);

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ""+channelId);

                PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), token);

                backend.onUserInfoUpdated();
            }
        });
    }

    public static void setFlag(boolean flag){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + flag);
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        backend.setFlag(flag);
    }

    public static void setGlobalFlag(boolean flag) {
        sdk.GlobalFlags.enabled = flag;
    }

    private static void onResume() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if(backend != null) {
            backend.onResume();
        }
    }

    /*
     *该函数为内部函数，请使用方不要主动调用
     */
    private static void onPause() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if(backend == null) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }
        backend.onPause();
    }

    public static boolean isSdkEnabled(){
        return TrackerConfig.isSdkEnabled();
    }

    /**
     * 保存key（辅助函数）
     * @param key
     */
    public static void saveKey(String key) {
        PrefsUtil.putAndCommitKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), key);
    }

    public static String getSavedKey() {
        return PrefsUtil.getByKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), "");
    }

    /***
     * 获取uid（辅助函数）
     */
    public static String getUid() {
        return sdk.UidStore.getUid();
    }
}
