/*
 * Wraps the Adjust SDK for the app: init starts Adjust with a debug or release environment and an
 * attribution callback, then reports attribution and SDK details through tracker.EventTracker. The
 * callback stores the attributed network in key-value storage, logs a one-time network event
 * guarded by a second stored key, forwards to an optional app listener, and logs a JSON snapshot
 * with the time elapsed since init. Event tracking maps a caller's description to an Adjust token
 * from the map given to setParameters, and only sends when a token exists. getRdType classifies
 * the attribution's creative or network against a fixed list and caches a matched or
 * network-derived result. init hands the application to AdjustContext before its own reads through
 * AdjustContext.getContext().
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adjust的Bridge类
 */
public class AdjustBridge {

    /**
     * Tag for every log call in this class.
     */
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    /**
     * Single app-level listener shared by all init calls; the Adjust callback forwards to it after
     * storing the network, and null means nothing is forwarded.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;
    /**
     * Builds and sends one Adjust event for an already-resolved token. Revenue is attached only
     * when revenue is at least 0 and currency is non-empty, so the -1 passed by the short
     * overloads skips it, while 0 with a currency still records zero revenue. An order id is
     * attached only when non-empty.
     */
    private static boolean sendEvent(String eventDesc, String eventToken, double revenue, String currency, String revenueId){
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        //判断收入金额以及币别是否有效
        if(revenue>=0 && !TextUtils.isEmpty(currency)){
            adjustEvent.setRevenue(revenue, currency);//追踪收入事件
        }
        //判断订单号是否有效
        if(!TextUtils.isEmpty(revenueId)){
            adjustEvent.setOrderId(revenueId);//追踪订单号
        }
        // The event is sent whether or not the build is debuggable; only the log below depends on
        // that.
        Adjust.trackEvent(adjustEvent);
        // Debug-only log of all five inputs; a null currency or order id is concatenated as the
        // text "null".
        if(m2lV9iU_calbero.AdjustUtils.isDebuggable(m2lV9iU_calbero.AdjustContext.getContext())) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventDesc + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventToken + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + revenue + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + currency + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + revenueId);
        }
        // Always true once reached; a false result only comes from the callers when no token is
        // found.
        return true;
    }

    /**
     * 初始化Adjust
     * @param application Application对象
     * @param appToken 令牌
     */
    public static void init(Application application, String appToken){
        // Captured before any setup so the attribution callback can measure the time from init
        // start to the moment attribution arrives.
        final long startTime = System.currentTimeMillis();
        // Both helpers are initialised first because the callback and the code after
        // Adjust.onCreate read context and log through them.
        m2lV9iU_calbero.AdjustContext.init(application);
        tracker.EventTracker.init(application);
        // With a null appToken Adjust is never configured or started, yet everything after this
        // block still runs: stored-network logging, attribution reads and the two SDK maps.
        if (appToken != null) {
            //判断是否debug模式
            boolean isDebug = m2lV9iU_calbero.AdjustUtils.isDebuggable(application);
            //根据是否debug模式选择Adjust的环境
            String environment = isDebug ? ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            AdjustConfig config = new AdjustConfig(application, appToken, environment);
            if(isDebug){
                // Verbose Adjust logging is turned on only for debuggable builds; release builds
                // keep Adjust's default level.
                config.setLogLevel(LogLevel.VERBOSE);
            }
            //设置Adjust归因内容监听
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                // Runs each time Adjust reports attribution. The two try blocks are independent,
                // so a failure while storing or forwarding still lets the statistics JSON be
                // logged, and the reverse.
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + adjustAttribution.network);
                    try {
                        //如果nework不为空，就存储起来
                        if (!TextUtils.isEmpty(adjustAttribution.network)) {
                            Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + adjustAttribution.network);
                            //储存归因数据
                            m2lV9iU_calbero.AdjustUtils.putAndCommitKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.network);
                            // One-time gate: the lowercased network must differ from a fixed value
                            // and a second stored key must still be empty. The first qualifying
                            // callback writes that key and logs the event; later callbacks find
                            // the key filled and log nothing.
                            if(!TextUtils.isEmpty(adjustAttribution.network)
                                    && !TextUtils.equals(adjustAttribution.network.toLowerCase(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                                    && TextUtils.isEmpty(m2lV9iU_calbero.AdjustUtils.getByKey(m2lV9iU_calbero.AdjustContext.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ""))
                            ) {
                                m2lV9iU_calbero.AdjustUtils.putAndCommitKey(m2lV9iU_calbero.AdjustContext.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.network);
                                tracker.EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.network, true);
                            }
                        }
                        // Forwarded only after the storing above; an exception thrown by the app
                        // listener is caught by the same catch and just printed.
                        if(onAttributionChangedListener != null){
                            onAttributionChangedListener.onAttributionChanged(adjustAttribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        //统计归因数据
                        JSONObject jsonParams = new JSONObject();
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.trackerToken);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.trackerName);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.network);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.campaign);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.adgroup);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.creative);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.clickLabel);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.adid);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costType);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costAmount);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costCurrency);
                        m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.fbInstallReferrer);
                        // Example: init started at 1000 ms and the callback fires at 4500 ms,
                        // giving 3500. A zero or negative value, from a clock moved backwards, is
                        // not stored, but the JSON below still carries it.
                        long duration = System.currentTimeMillis() - startTime;
                        if(duration > 0){
                            m2lV9iU_calbero.AdjustUtils.putAndCommitKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), duration);
                        }
                        // Wrapper object holding the elapsed time and the attribution fields,
                        // logged as a single JSON event.
                        JSONObject attributionJson = new JSONObject();
                        m2lV9iU_calbero.AdjustUtils.putJson(attributionJson, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), duration);
                        m2lV9iU_calbero.AdjustUtils.putJson(attributionJson, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), jsonParams);
                        tracker.EventTracker.logJson(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), attributionJson, true);
                    } catch (Exception ep) {
                        ep.printStackTrace();
                    }

                }
            });
            // Starts Adjust with the finished config; the listener must already be set on the
            // config at this point to be registered.
            Adjust.onCreate(config);
        }
        Log.v(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        // A stored network takes priority and is logged directly; Adjust's current attribution is
        // consulted only when nothing is stored.
        String storedNetwork = getStoredNetwork();
        if(!TextUtils.isEmpty(storedNetwork)){
            tracker.EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), storedNetwork, true);
        }else{
            try {
                AdjustAttribution adjustAttribution = Adjust.getAttribution();
                // A null attribution becomes an empty network, which the check below skips, so
                // nothing is logged in that case.
                String network = (adjustAttribution!=null) ? adjustAttribution.network : "";
                Log.v(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+network);
                // Same fixed-value exclusion as the one-time gate in the callback, applied to the
                // live network.
                if(!TextUtils.isEmpty(network)
                        && !TextUtils.equals(network.toLowerCase(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))){
                    tracker.EventTracker.logEvent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), network, true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //获取 Adjust 的归因数据
        try {
            // Re-logs the attribution snapshot on every init, but only when Adjust already has a
            // network and the stored long read below is positive. The default 0L means it was
            // never stored, and then nothing is logged. The field set matches the callback's, with
            // the stored long in place of a fresh duration.
            AdjustAttribution adjustAttribution = Adjust.getAttribution();
            long attributionTs = m2lV9iU_calbero.AdjustUtils.getByKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0L);
            if(adjustAttribution != null
                    && !TextUtils.isEmpty(adjustAttribution.network)
                    && attributionTs>0) {
                JSONObject jsonParams = new JSONObject();
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.trackerToken);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.trackerName);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.network);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.campaign);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.adgroup);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.creative);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.clickLabel);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.adid);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costType);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costAmount);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.costCurrency);
                m2lV9iU_calbero.AdjustUtils.putJson(jsonParams, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adjustAttribution.fbInstallReferrer);
                JSONObject attributionJson = new JSONObject();
                m2lV9iU_calbero.AdjustUtils.putJson(attributionJson, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), attributionTs);
                m2lV9iU_calbero.AdjustUtils.putJson(attributionJson, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), jsonParams);
                tracker.EventTracker.logJson(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), attributionJson, true);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Both maps are anonymous HashMap subclasses filled in an instance initializer, each with
        // two entries. The second map carries Adjust's SDK version, and both are logged on every
        // init.
        HashMap sdkData = new HashMap<String, Object>() {
            {
                put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            }
        };
        tracker.EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), sdkData);
        HashMap sdkData2 = new HashMap<String, Object>() {
            {
                put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Adjust.getSdkVersion());
            }
        };
        tracker.EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), sdkData2);
    }

    /**
     * 获取本地缓存的归因数据
     * @return 归因数据
     */
    public static String getStoredNetwork(){
        // Returns an empty string when nothing is stored, which is what init tests with
        // TextUtils.isEmpty.
        return m2lV9iU_calbero.AdjustUtils.getByKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    /**
     * 获取本地缓存的广告系列
     * @return 广告系列
     */
    public static String getStoredCampaign(){
        // Reads a stored string, with an empty string as the default when nothing is stored.
        return m2lV9iU_calbero.AdjustUtils.getByKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    /**
     * 恢复Adjust
     */
    public static void onResume(){
        // Pass-through to Adjust's session lifecycle; pairs with onPause and belongs in the
        // activity's matching callback.
        Adjust.onResume();
    }

    /**
     * 暂停Adjust
     */
    public static void onPause(){
        Adjust.onPause();
    }

    // The device id: Adjust's adid, none until Adjust has one.
    public static String getAdid() {
        return Adjust.getAdid();
    }

    /**
     * Replaces any earlier listener, and passing null turns forwarding off. A listener set after
     * attribution has already arrived does not receive that earlier callback.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener){
        onAttributionChangedListener = listener;
    }

    /**
     * 追踪事件
     * @param eventDesc 事件描述，用于获取事件令牌
     * @param revenue 收入金额，如果无则为-1
     * @param revenueCurrency 收入币别，如果无则设置为null
     * @param orderId 订单ID，如果没则设置为null
     * @return 如果找到事件令牌，则返回true，否则返回false
     */
    public static boolean trackEvent(String eventDesc, double revenue, String revenueCurrency, String orderId){
        // Looks up the token by description. An unknown description is logged at debug level and
        // returns false without contacting Adjust.
        if(m2lV9iU_calbero.AdjustContext.getEventTokens().containsKey(eventDesc)){
            return sendEvent(eventDesc, m2lV9iU_calbero.AdjustContext.getEventTokens().get(eventDesc), revenue, revenueCurrency, orderId);
        }else{
            Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventDesc);
            return false;
        }
    }
    /**
     * No order id, so sendEvent skips setOrderId.
     */
    public static boolean trackEvent(String eventDesc, double revenue, String revenueCurrency){
        return trackEvent(eventDesc, revenue, revenueCurrency, null);
    }
    /**
     * Revenue -1 and a null currency make sendEvent skip revenue entirely.
     */
    public static boolean trackEvent(String eventDesc){
        return trackEvent(eventDesc, -1, null, null);
    }
    /**
     * A null map becomes an empty one, so every later trackEvent and trackEventInfo returns false
     * until real tokens are set.
     */
    public static void setParameters(Map<String, String> parameters) {
        if (parameters == null) {
            parameters = new HashMap<>();
        }
        m2lV9iU_calbero.AdjustContext.setEventTokens(parameters);
    }
    /**
     * Same lookup and send as trackEvent; only a missing token is logged at info level instead of
     * debug.
     */
    public static boolean trackEventInfo(String eventDesc, double revenue, String revenueCurrency, String orderId){
        if(m2lV9iU_calbero.AdjustContext.getEventTokens().containsKey(eventDesc)){
            return sendEvent(eventDesc, m2lV9iU_calbero.AdjustContext.getEventTokens().get(eventDesc), revenue, revenueCurrency, orderId);
        }else{
            Log.i(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventDesc);
            return false;
        }
    }
    public static boolean trackEventInfo(String eventDesc, double revenue, String revenueCurrency){

        return trackEventInfo(eventDesc, revenue, revenueCurrency, null);
    }
    public static boolean trackEventInfo(String eventDesc){
        return trackEventInfo(eventDesc, -1, null, null);
    }
    /**
     * Returns the cached classification when one is stored; otherwise it derives one from Adjust's
     * attribution, caching it only when a creative match or a network decides it.
     */
    public static String getRdType() {
        String storedRdType = m2lV9iU_calbero.AdjustUtils.getByKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(storedRdType)) {
            return storedRdType;
        }

        // Starts from the empty stored value, which is what gets returned if an exception occurs
        // before any assignment below.
        String myRdType = storedRdType;
        // Candidates are scanned in array order and the first substring match wins, so an earlier
        // entry takes precedence over a later one that would also match.
        String[] rdTypes = new String[]{
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")};

        // Any exception is swallowed silently, and the method then returns whatever myRdType
        // holds.
        try {
            AdjustAttribution adjustAttribution = Adjust.getAttribution();

            if (adjustAttribution != null) {
                // creative
                String adjCreative = adjustAttribution.creative;
                if (!TextUtils.isEmpty(adjCreative)) {
                    // Only the creative is lowercased; list entries are compared unchanged.
                    adjCreative = adjCreative.toLowerCase();
                    for (int i = 0; i < rdTypes.length; i++) {
                        if (adjCreative.contains(rdTypes[i])) {
                            myRdType = rdTypes[i];
                            m2lV9iU_calbero.AdjustUtils.putAndCommitKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), myRdType);
                            // A creative match is stored and returned at once, so the network
                            // rules below are not reached.
                            return myRdType;
                        }
                    }
                }

                // net
                String adjNetwork = adjustAttribution.network;
                if (!TextUtils.isEmpty(adjNetwork)) {
                    adjNetwork = adjNetwork.toLowerCase();
                    // The network decides between two fixed results: one when it contains neither
                    // of two fixed substrings, the other when it contains either.
                    if (!adjNetwork.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                            && !adjNetwork.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        myRdType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    } else {
                        myRdType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    }

                    // A network-derived result is cached, so later calls return it from storage
                    // without consulting Adjust.
                    m2lV9iU_calbero.AdjustUtils.putAndCommitKey(m2lV9iU_calbero.AdjustContext.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), myRdType);

                } else {
                    // With no network the fallback is returned but not stored, so the next call
                    // tries to classify again.
                    myRdType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }

            } else {
                // With no attribution yet, the same uncached fallback applies.
                myRdType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            }

        } catch (Exception e) {
        }
        return myRdType;
    }
}
