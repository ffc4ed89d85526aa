/*
 * Static bridge that a script layer calls to reach ads, analytics events, billing, remote config,
 * locale and device functions, with most methods forwarding to a singleton such as AdsFacade,
 * AlteBex_2, EventTracker or EventLogger. Calls that show or hide ads, vibrate, open pages or log
 * through EventLogger are posted to the handler from SdkContext.getHandler(), so they return
 * before the work runs. Readiness checks and value getters run synchronously on the caller's
 * thread. Methods that take a jsonObj report their result through ExportJavaFunction.CallBackToJS
 * instead of a return value. init marks AdManager initialized and, after 10 ms, starts the
 * background singletons.
 */
package AlroTix;

import tracker.EventTracker;

import GarneLor.EventLogger;
import ajNcRlw_calbero.Vibration;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.CrashReporter;
import com.appsflyer.SdkContext;
import com.appsflyer.AdSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import velmetro.AdManager;

public class VelmeTro
{
    /**
     * Tag for every Log call in this class, computed once at class load from
     * ObneVel.ObneVel_2.DallaRia; the field is not final.
     */
    private static String TAG =
        ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    
    /**
     * The initialized flag on AdManager is set synchronously, so it is true as soon as init
     * returns, while the singleton startup is deferred by 10 ms through the SDK handler and has
     * not happened yet when init returns.
     */
    public static void init(String appid) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AdManager.getInstance().initialized = true;

        SdkContext.getHandler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                // The three calls run back to back inside one runnable in this order: pelveRex_2
                // starts, then DallaRia_2 starts, then AlteBex_2 is flushed.
                ajNcRlw_calbero.pelveRex_2.getInstance().start();
                DallaRia_2.getInstance().start();
                AlTau1a_calbero.AlteBex_2.getInstance().flush();

            }
        }, 10);
    }

    
    /**
     * Records adId and appkey with an empty channel through setInitError, then runs the common
     * init with appkey as its argument.
     */
    public static void init(String appid, int adId, String appkey) {
        AdManager.getInstance().setInitError(adId, appkey, "");
        init(appkey);
    }

    
    /**
     * Same as the three-argument init, but the caller's channel reaches setInitError instead of an
     * empty one.
     */
    public static void initWithType(String appid, int adId, String appkey, String channel) {
        AdManager.getInstance().setInitError(adId, appkey, channel);
        init(appkey);
    }
    
    /**
     * uid and cp are forwarded unchanged to EventTracker on the caller's thread.
     */
    public static void onLoginSuccess(String uid, String cp){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        EventTracker.onLoginSuccess(uid, cp);
    }
    
    
    /**
     * Synchronous readiness query; the answer comes straight from AdsFacade.hasRewardedVideo with
     * nothing posted.
     */
    public static boolean hasRewardedVideoAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return AlteBex.AdsFacade.getInstance().hasRewardedVideo(placementId);
    }
    
    /**
     * Posts a hasRewardedVideo call to the handler and ignores the boolean it returns, so whatever
     * that call does for the placement happens as a side effect; this method returns at once.
     */
    public static void preLoadRewardedAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));


        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().hasRewardedVideo(placementId);
            }
        });

    }
    
    
    /**
     * Same check as the one-argument overload, but the boolean goes to jsonObj through
     * CallBackToJS instead of being returned; check and callback both run synchronously before the
     * method returns.
     */
    public static void hasRewardedVideoAd(final Object jsonObj, final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        final boolean isReady = AlteBex.AdsFacade.getInstance().hasRewardedVideo(placementId);
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), isReady);
    }

    
    /**
     * Queues the show without checking readiness first; showRewardedAdImmediate is the variant
     * that checks.
     */
    public static void showRewardedVideoAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable()
        {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().showRewardedVideo(placementId);
            }
        });
    }

    
    /**
     * Records an exposure for placementId through logAdEventById on the caller's thread; nothing
     * is shown.
     */
    public static void rewardedAdBtnExposure(final String placementId)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AlteBex.AdsFacade.getInstance().logAdEventById(placementId);
    }

    
    /**
     * Returns true only when the ad was ready and a show was queued on the handler, not when it
     * has appeared. The queued call is showRewardedOrInterstitial, not showRewardedVideo.
     */
    public static boolean showRewardedAdImmediate(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        // Logged before the readiness check, so the event is recorded even when the method then
        // returns false.
        AlteBex.AdsFacade.getInstance().logAdEvent(placementId);

        boolean isReady = AlteBex.AdsFacade.getInstance().hasRewardedVideo(placementId);
        if (isReady)
        {
            SdkContext.getHandler().post(new Runnable()
            {
                @Override
                public void run() {
                    AlteBex.AdsFacade.getInstance().showRewardedOrInterstitial(placementId);
                }
            });
            return true;
        }

        return false;
    }

    
    /**
     * Callback form of showRewardedAdImmediate: the script side receives readiness through
     * CallBackToJS before the show is posted, and when not ready only the callback fires.
     */
    public static void showRewardedVideoAdIfReady(final Object jsonObj, final String placementId)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AlteBex.AdsFacade.getInstance().logAdEvent(placementId);

        final boolean isReady = AlteBex.AdsFacade.getInstance().hasRewardedVideo(placementId);
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), isReady);
        if (isReady)
        {
            SdkContext.getHandler().post(new Runnable()
            {
                @Override
                public void run() {
                    AlteBex.AdsFacade.getInstance().showRewardedOrInterstitial(placementId);
                }
            });
        }
    }
    
    
    
    /**
     * Synchronous interstitial readiness query with no posting.
     */
    public static boolean hasInterstitialAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return AlteBex.AdsFacade.getInstance().hasInterstitialAd(placementId);
    }

    /**
     * Callback form of hasInterstitialAd; the result is delivered immediately rather than
     * returned.
     */
    public static void hasInterstitialAdCallback(final Object jsonObj, final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        boolean isReady = AlteBex.AdsFacade.getInstance().hasInterstitialAd(placementId);
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), isReady);
    }

    
    /**
     * Both gates below are evaluated inside the posted runnable, so they use the percentage, ratio
     * and last ad time current when it runs, not when this method was called.
     */
    public static void showInterstitialAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {

                //hit probability, does not hit, no display
                if (!ajNcRlw_calbero.AppHelper.isHitProbability( AlTau1a_calbero.AlteBex_2.getInstance().getPercentage() )) {
                    // Returning here skips the interval check and the show; the caller receives no
                    // signal either way.
                    Log.v( TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") );
                    return;
                }

                // getRatio() is multiplied by 1000 to compare with the millisecond difference from
                // Date.getTime(), so it acts as a minimum gap in seconds since
                // RenvaDor.AdsManager's last ad time. Example: ratio 30 gives 30000 ms; with the
                // last ad 12000 ms ago, 12000 < 30000 and the ad is skipped, while at 31000 ms it
                // is shown.
                final long currentTime = new Date().getTime();
                //Ad interval does not display
                if (currentTime - RenvaDor.AdsManager.getInstance().getLastAdTime() < AlTau1a_calbero.AlteBex_2.getInstance().getRatio() * 1000.0F) {
                    Log.v( TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") );
                    return;
                }

                // Reached only when the probability check hit and the interval has elapsed.
                AlteBex.AdsFacade.getInstance().showInterstitialAd(placementId);
            }
        });


    }

    
    
    /**
     * pos is passed unchanged to AdsFacade inside the posted runnable.
     */
    public static void showBannerAd(final int pos) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable()
        {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().showBannerAd(pos);
            }
        });
    }

    
    /**
     * Hide is queued on the handler, so it runs after any show posted earlier through the same
     * handler.
     */
    public static void dismissBannerAd() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable()
        {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().hideBannerAd();
            }
        });
    }

    /**
     * Defaults isActivate to false.
     */
    public static void logEvent(String eventName) {

        logEvent(eventName, false);
    }

    /**
     * Logs the name and flag, drops one reserved name, and otherwise forwards to EventTracker with
     * a fixed count of 1.
     */
    public static void logEvent(String eventName, boolean isActivate) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventName + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + isActivate);

        // An eventName equal to the value from ObneVel.ObneVel_2.DallaRia never reaches
        // EventTracker.
        if (ObneVel.ObneVel_2.DallaRia(new byte[]{}, "").equals(eventName)){
            return;
        }

        EventTracker.logEvent(eventName, 1, isActivate);
    }


    /**
     * Defaults isActivate to false.
     */
    public static void logEventStatus(String eventName, String eventStatus) {

        logEventStatus(eventName, eventStatus, false);
    }
    /**
     * Same reserved-name filter as logEvent.
     */
    public static void logEventStatus(String eventName, String eventStatus, boolean isActivate) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventName + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventStatus + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + isActivate);

        if (ObneVel.ObneVel_2.DallaRia(new byte[]{}, "").equals(eventName)){
            return;
        }

        // The status string goes to EventTracker in the position where logEvent passes its count
        // of 1.
        EventTracker.logEvent(eventName, eventStatus, isActivate);
    }

    /**
     * Defaults isActivate to false.
     */
    public static void logEventNormal(String eventName, String param) {

        logEventNormal(eventName, param, false);
    }
    /**
     * A null or empty param is rejected with an error log before EventTracker is reached, and any
     * exception from logRaw is printed and swallowed, so a failure never reaches the caller.
     */
    public static void logEventNormal(String eventName, String param, boolean isActivate) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventName + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + isActivate);


        if (TextUtils.isEmpty(param)){
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        try
        {
            EventTracker.logRaw(eventName, param, isActivate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Defaults isActivate to false.
     */
    public static void logEventNormal(String eventName, Map<String, Object> values)
    {
        logEventNormal(eventName, values, false);
    }
    /**
     * values is forwarded as given, with no null or empty check, unlike the String overload.
     */
    public static void logEventNormal(String eventName, Map<String, Object> values, boolean isActivate) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + eventName + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + isActivate);

        EventTracker.logMap(eventName, values, isActivate);
    }
    
    
    /**
     * The only logging entry with no Log.v line and no overload that defaults isActivate.
     */
    public static void logEventJson(String eventName, JSONObject values, boolean isActivate) {
        EventTracker.logJson(eventName, values, isActivate);
    }
    
    
    
    public static void setLogDebug(boolean isDebug) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + isDebug);
    }
    
    /**
     * errorMsg is handed unchanged to CrashReporter on the caller's thread.
     */
    public static void reportError(String errorMsg) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        CrashReporter.reportError(errorMsg);
    }
    
    /**
     * Posted, and SdkContext.getContext() is read when the runnable runs, not when onEvent is
     * called.
     */
    public static void onEvent(String eventName) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable()
        {
            @Override
            public void run() {
                EventLogger.logEvent(SdkContext.getContext(), eventName);
            }
        });
    }



    /**
     * Posted like onEvent(String), with value passed through unchanged to EventLogger.log.
     */
    public static void onEvent(String eventName, String value)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        SdkContext.getHandler().post(new Runnable()
        {
            @Override
            public void run() {
                EventLogger.log(SdkContext.getContext(), eventName, value);
            }
        });
    }



    /**
     * The JSON string is parsed on the caller's thread. If parseJsonStrToMap returns null, nothing
     * is posted and the event is dropped without any log beyond the first line.
     */
    public static void onEventMap(final String eventName, String value)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        final Map<String, String> map = ajNcRlw_calbero.AppHelper.parseJsonStrToMap(value);
        if (map != null)
        {
            SdkContext.getHandler().post(new Runnable()
            {
                @Override
                public void run() {
                    EventLogger.trackEvent(SdkContext.getContext(), eventName, map);
                }
            });
        }
    }
    /**
     * A null map drops the event. The runnable captures the caller's map reference without copying
     * it, so changes the caller makes before the runnable runs are seen by trackEvent.
     */
    public static void onEventMap(String eventName, final Map<String, String> values) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (values != null)
        {

            SdkContext.getHandler().post(new Runnable()
            {
                @Override
                public void run() {
                    EventLogger.trackEvent(SdkContext.getContext(), eventName, values);
                }
            });
        }
    }




    /**
     * Unlike onEventMap, a null parse result is replaced by an empty HashMap, so the event is
     * still sent with its numeric value and no parameters.
     */
    public static void onEventValue(final String eventName, String json, int value)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        Map<String, String> values = ajNcRlw_calbero.AppHelper.parseJsonStrToMap(json);
        if (values == null)
        {
            values = new HashMap<String, String>();
        }
        onEventValue(eventName, values, value);
    }
    /**
     * The null check only matters for direct callers of this overload, since the String overload
     * never passes null.
     */
    public static void onEventValue(final String eventName, final Map<String, String> values, int num) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (values != null) {
            SdkContext.getHandler().post(new Runnable()
            {
                @Override
                public void run() {
                    EventLogger.trackEvent(SdkContext.getContext(), eventName, values, num);
                }
            });
        }
    }

    /**
     * Writes content verbatim at verbose level; nothing is forwarded.
     */
    public static void gameLog(String content)
    {
        Log.v(TAG, content);
    }
    
    /**
     * Reads the billing init state from AlteBex_2 and logs the result before returning it.
     */
    public static boolean isBillingInitSuccess()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        boolean initSuccess = AlTau1a_calbero.AlteBex_2.getInstance().isBillingInitSuccess();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + initSuccess);
        return initSuccess;
    }

    /**
     * Callback form of isBillingInitSuccess, reading the same state directly.
     */
    public static void isBillingInitSuccessCallback(final Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        boolean initSuccess = AlTau1a_calbero.AlteBex_2.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), initSuccess);
    }

    /**
     * productId is logged and forwarded; this method does not check billing init state first.
     */
    public static void launchBillingFlow(String productId){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + productId);
        AlTau1a_calbero.AlteBex_2.getInstance().launchBillingFlow( productId );
    }
    
    
    /**
     * productId is logged and forwarded to AlteBex_2 on the caller's thread.
     */
    public static void consumeBillingIapPurchase(String productId){
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + productId);
        AlTau1a_calbero.AlteBex_2.getInstance().consumeBillingIapPurchase( productId );
    }

    /**
     * Synchronous connectivity check through ConnectUtils with the SDK context.
     */
    public static boolean isNetworkAvailable()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return ajNcRlw_calbero.ConnectUtils.isNetworkAvailable(SdkContext.getContext());
    }

    /**
     * Callback form of isNetworkAvailable.
     */
    public static void isNetworkAvailableCallback(final Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        boolean result = ajNcRlw_calbero.ConnectUtils.isNetworkAvailable(SdkContext.getContext());
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), result);
    }

    /**
     * Builds a code from the locale of the resources' configuration, not Locale.getDefault() as
     * countryCode uses, so the two can differ. After one replace, the string is split; when more
     * than two parts result, only parts[0] and parts[1] are kept, joined by another string.
     * Example: a split giving three parts returns parts[0] + joiner + parts[1], dropping the
     * third; one or two parts leave the replaced string as is.
     */
    public static String countryLanguageCode()
    {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        Locale locale = SdkContext.getContext().getResources().getConfiguration().locale;
        String result = locale.toString();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + result);
        // An empty locale string skips the normalisation and is returned as is.
        if(!TextUtils.isEmpty(result)){
            result = result.replace( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") );
            // String.split treats its argument as a regular expression, so regex metacharacters in
            // the separator change where splits happen.
            String[] parts = result.split( ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") );
            if(parts.length > 2){
                result = parts[0] + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + parts[1];
            }
        }
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + result);
        return result;

    }

    /**
     * Reuses countryLanguageCode, so its logging and normalisation match the direct call.
     */
    public static void countryLanguageCodeCallback(final Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String lan = countryLanguageCode();

        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), lan);
    }
    
    
    /**
     * Country from the JVM default locale; it can be empty when that locale carries no country.
     */
    public static String countryCode()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String country = Locale.getDefault().getCountry();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + country);

        return country;
    }

    /**
     * Callback form of countryCode.
     */
    public static void countryCodeCallback(final Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String country = countryCode();

        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), country);
    }
    
    
    /**
     * The region comes from AlteBex_2, not from the device locale used by countryCode.
     */
    public static String ipCountryCode()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String ipCountry = AlTau1a_calbero.AlteBex_2.getInstance().getRegion();

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + ipCountry);
        return ipCountry;
    }

    /**
     * Reads the region directly rather than through ipCountryCode, so that method's log lines do
     * not appear.
     */
    public static void ipCountryCodeCallback(final Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String result = AlTau1a_calbero.AlteBex_2.getInstance().getRegion();
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), result);
    }
    
    
    /**
     * Same timestamp as serverTimeMillisLong, widened to double for callers that take a double.
     */
    public static double serverTimeMillis() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return AlTau1a_calbero.AlteBex_2.getInstance().getTimestamp();
    }

    
    /**
     * Returns the AlteBex_2 timestamp as a long.
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return AlTau1a_calbero.AlteBex_2.getInstance().getTimestamp();
    }

    /**
     * Callback form of serverTimeMillisLong.
     */
    public static void serverTimeMillisLongCallback(Object jsonObj)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        long result = AlTau1a_calbero.AlteBex_2.getInstance().getTimestamp();
        ExportJavaFunction.CallBackToJS(jsonObj, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), result);
    }
    
    
    /**
     * Uses AdManager's current activity; any exception, including one from a missing activity, is
     * printed and swallowed.
     */
    public static void showMediationDebugger()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        try
        {
            AdSdk.showMediationDebugger(AdManager.getInstance().getActivity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    

    /**
     * Duration and amplitude go unchanged to Vibration inside the posted runnable; no log line is
     * written.
     */
    public static void vibrateOneShot(final int milliseconds, final int amplitude)
    {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.vibrateOneShot(SdkContext.getContext(), milliseconds, amplitude);
            }
        });

    }

    /**
     * timings stays a string here and is passed unchanged with repeat to
     * Vibration.vibrateWaveform.
     */
    public static void vibrateWaveform(final String timings, final int repeat) {



        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.vibrateWaveform(SdkContext.getContext(), timings, repeat);
            }
        });

    }

    /**
     * The cancel is posted, so it runs after vibrations already queued on the same handler.
     */
    public static void vibrateCancel() {


        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.cancel(SdkContext.getContext());
            }
        });

    }
    
    
    
    /**
     * Reads an array from data under a key taken from ObneVel.ObneVel_2.DallaRia and hands its
     * entries to setChannels. setChannels is called even when parsing fails, with an empty list if
     * data is not JSON or lacks the array.
     */
    public static void pMaxGetConfig(String data) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        List<Integer> list = new ArrayList<>();
        try
        {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray lieIds = jsonObject.getJSONArray(ObneVel.ObneVel_2.DallaRia(new byte[]{85, 95, 87, 0, 111, 13, 82, 67}, ""));
            for (int i = 0; i < lieIds.length(); i++){
                // Each entry is cast to Integer. With [3, 7, 3000000000], 3 and 7 are added, the
                // third parses as Long and throws ClassCastException, and the catch leaves the
                // list as [3, 7].
                list.add((Integer) lieIds.get( i ));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AlTau1a_calbero.AlteBex_2.getInstance().setChannels(list);

    }
    
    
    /**
     * A null or empty map after parsing logs an error with the raw data and sends nothing;
     * exceptions anywhere in the path are printed and swallowed.
     */
    public static void pMaxCommonCreate(int type, String data) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type);
        try
        {
            Map<String, String> map = ajNcRlw_calbero.AppHelper.parseJsonStrToMap(data);
            if (map == null || map.isEmpty())
            {
                Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + data);
            }
            else
            {
                AlTau1a_calbero.AlteBex_2.getInstance().sendEvent(type, map);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    
    
    /**
     * Arguments are passed straight to AlteBex_2.pMaxCreate on the caller's thread, and failures
     * are printed instead of thrown back to the script.
     */
    public static void pMaxCreate(int type, final String channelId, final String unit) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type);
        try
        {
            AlTau1a_calbero.AlteBex_2.getInstance().pMaxCreate(type, channelId, unit);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Uses the sendEvent overload that takes a channel string rather than the map used by
     * pMaxCommonCreate, with the same print-and-swallow handling.
     */
    public static void stuffCreate(int type, final String channel) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type);
        try
        {
            AlTau1a_calbero.AlteBex_2.getInstance().sendEvent(type, channel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the purchase query to AlteBex_2 on the caller's thread.
     */
    public static void queryPurchases() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AlTau1a_calbero.AlteBex_2.getInstance().queryPurchases();
    }

    /**
     * history is passed unchanged to AlteBex_2.orderHistory.
     */
    public static void orderHistory(String history) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AlTau1a_calbero.AlteBex_2.getInstance().orderHistory(history);
    }

    /**
     * orderJson is passed unchanged; no parsing happens here.
     */
    public static void updateOrderState(String orderJson) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        AlTau1a_calbero.AlteBex_2.getInstance().updateOrderState(orderJson);
    }

    /**
     * A null or empty url is replaced inside the runnable by PlayStore.appDetailsUrl for the SDK
     * context, so the fallback is computed when the task runs.
     */
    public static void openAppInPlay(String url) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String playUrl = url;
                if (TextUtils.isEmpty( url )) {
                    playUrl = ajNcRlw_calbero.PlayStore.appDetailsUrl( SdkContext.getContext() );
                }
                // The AlteBex_2 identifier is passed with the URL and the current activity to
                // openAppOrStore.
                ajNcRlw_calbero.AppHelper.openAppOrStore(AdManager.getInstance().getActivity(), playUrl, AlTau1a_calbero.AlteBex_2.getInstance().getIdentifier());
            }
        });
    }

    /**
     * The URL is logged, then opened with AdManager's activity on the handler.
     */
    public static void openWebPage(String url) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ajNcRlw_calbero.AppHelper.openUrl(AdManager.getInstance().getActivity(), url);
            }
        });
    }

    

    /**
     * Synchronous check with the SDK context.
     */
    public static boolean checkAppInstalled(String pkg)
    {
        //Indicates whether the application is installed
        return ajNcRlw_calbero.AppHelper.checkAppInstalled(SdkContext.getContext(), pkg);
    }
    
    /**
     * Feature switch read from AlteBex_2 with no logging.
     */
    public static boolean getEnableFunc(String p)
    {
        return AlTau1a_calbero.AlteBex_2.getInstance().getEnableFunc( p );
    }
    /**
     * defaultValue is handed unchanged to AlteBex_2, which decides when it applies.
     */
    public static boolean getBooleanValue(String key, boolean defaultValue)
    {
        return AlTau1a_calbero.AlteBex_2.getInstance().getBooleanValue( key, defaultValue );
    }

    /**
     * Same pass-through as getBooleanValue for float values.
     */
    public static float getNumberValue(String key, float defaultValue){
        return AlTau1a_calbero.AlteBex_2.getInstance().getNumberValue( key, defaultValue );
    }

    /**
     * Same pass-through for string values.
     */
    public static String getStringValue(String key, String defaultValue){
        return AlTau1a_calbero.AlteBex_2.getInstance().getStringValue( key, defaultValue );
    }
    

    

    /**
     * Position, size and visible are passed unchanged to AdsFacade inside the posted runnable.
     */
    public static void adFlyShowIconAd(final String placementId, final int x, final int y, final int width, final int height, final boolean visible) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().adFlyShowIconAd( placementId, x, y, width, height, visible );
            }
        });

    }


    /**
     * Hide is queued on the same handler as adFlyShowIconAd, so it runs after a show posted
     * earlier.
     */
    public static void adFlyHideIconAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().adFlyHideIconAd( placementId);
            }
        });

    }

    
    /**
     * Loading is posted; use okSpinIsIconReady to learn when the icon can be shown.
     */
    public static void okSpinLoadIconAd(final String placementId)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().okSpinLoadIconAd(placementId);
            }
        });

    }

    /**
     * Synchronous readiness check whose result is logged before being returned.
     */
    public static boolean okSpinIsIconReady(final String placementId)
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        boolean ready = AlteBex.AdsFacade.getInstance().okSpinIsIconReady(placementId);
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + ready);
        return ready;
    }

    

    /**
     * Geometry is passed unchanged to AdsFacade on the handler.
     */
    public static void okSpinShowIconAd(final String placementId, final int x, final int y, final int width, final int height) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().okSpinShowIconAd(placementId, x, y, width, height);
            }
        });

    }


    /**
     * Posted hide for the placement.
     */
    public static void okSpinHideIconAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().okSpinHideIconAd(placementId);
            }
        });

    }

    /**
     * Synchronous readiness check for the interactive placement.
     */
    public static boolean okSpinIsInteractiveReady(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        return AlteBex.AdsFacade.getInstance().okSpinIsInteractiveReady(placementId);
    }


    /**
     * Opening is posted; this method does not check okSpinIsInteractiveReady first.
     */
    public static void okSpinOpenInteractive(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().okSpinOpenInteractive(placementId);
            }
        });

    }



    /**
     * Geometry is passed unchanged to AdsFacade on the handler.
     */
    public static void flatAdsShowIconAd(final String placementId, final int x, final int y, final int width, final int height) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().flatAdsShowIconAd(placementId, x, y, width, height);
            }
        });

    }


    /**
     * Posted hide for the placement.
     */
    public static void flatAdsHideIconAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().flatAdsHideIconAd(placementId);
            }
        });

    }
    


    /**
     * Sends straight to AdSdk.sendToScript on the caller's thread, without posting or logging.
     */
    public static void sendCallback(final String placeName, final String methodName, final Object message){
        AdSdk.sendToScript( placeName, methodName, message );
    }


    /**
     * AdManager's activity is read when the runnable runs and passed with the geometry.
     */
    public static void newbyearShowIconAd(final String placementId, final int x, final int y, final int width, final int height) {

        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().newbyearShowIconAd(AdManager.getInstance().getActivity(), placementId, x, y, width, height);
            }
        });

    }


    /**
     * Posted hide for the icon placement.
     */
    public static void newbyearHideIconAd(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().newbyearHideIconAd(placementId);
            }
        });
    }

    /**
     * Posted open of the interactive placement.
     */
    public static void newbyearOpenInteractive(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().newbyearOpenInteractive(placementId);
            }
        });
    }

    /**
     * Posted hide of the interactive placement.
     */
    public static void newbyearHideInteractive(final String placementId) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlteBex.AdsFacade.getInstance().newbyearHideInteractive(placementId);
            }
        });

    }
    

    /**
     * Reads the value from the bridge class's getRdType on the caller's thread and logs it before
     * returning.
     */
    public static String getRdType()
    {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String rdType = com.appsflyer.AdjustBridge.getRdType();
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + rdType);

        return rdType;
    }
    
}
