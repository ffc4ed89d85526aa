/*
 * Gives the host app one static entry point for several ad networks, and each method only forwards
 * to a singleton manager's getInstance(). initSdk does the application-level setup; init(Activity)
 * then wires the activity into the two managers that need it. After that, callers push per-format
 * config, which is rewarded, interstitial or icon, as a JSONArray and query or show ads by a
 * location string. No state is kept here beyond the log tag, so the managers hold every ad's
 * state.
 */
package ads;

import android.app.Activity;
import android.app.Application;

import com.appsflyer.DebugLog;
import util.AppContext;

import java.util.List;
import java.util.Map;

import drasalin.AdListener;
import drasalin.RewardedAdListener;

import pelveRex.IconAdManager;
import pelveRex.InterstitialAdManager;

import org.json.JSONArray;

import drasalin.AdflyManager;

import seldeTo.SpinAdManager;

import drasalin.RewardVideoManager;

public class Ads
{
    /**
     * Tag used only by the verbose log line in initSdk; its text comes from DallaRia at class
     * load.
     */
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    
    public static void initSdk(Application application, Map<String, String> params, boolean testMode)
    {
        // AppContext is set up before the three manager init calls that follow, so it is in place
        // when they run.
        AppContext.init(application, testMode);
        pelveRex.RewardedVideoAdManager.getInstance().init();
        InterstitialAdManager.getInstance().init();
        IconAdManager.getInstance().init();

        // With null params only AppContext and the rewarded, interstitial and icon managers are
        // set up, and AdflyManager, RewardVideoManager and SpinAdManager skip their
        // application-level init. A key missing from the map yields null, which is passed on
        // unchanged.
        if (params != null)
        {
            String primaryAppId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String primaryBannerSlotId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String primaryInterstitialSlotId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String primaryCrossSlotId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String secondaryAppId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String secondaryProvider = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String secondaryPlacementId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String secondaryName = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            String secondaryAdUnitId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

            // secondaryProvider and secondaryPlacementId reach no manager, only the log below;
            // secondaryAppId becomes the SpinAdManager space id.
            AdflyManager.getInstance().initialize(application, primaryAppId, primaryBannerSlotId, primaryInterstitialSlotId);
            RewardVideoManager.getInstance().init(application, secondaryName, secondaryAdUnitId);
            // setSpaceId returns the manager, so the space id is stored before init runs with the
            // cross slot id.
            SpinAdManager.getInstance().setSpaceId(secondaryAppId).init(application, primaryCrossSlotId);

            // Writes the looked-up ids at verbose level through the appsflyer DebugLog.
            DebugLog.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + primaryAppId + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + primaryBannerSlotId + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + primaryCrossSlotId + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + secondaryProvider + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + secondaryPlacementId);
        }
    }

    /**
     * Activity-level second stage for the two managers that initSdk only set up when params was
     * non-null.
     */
    public static void init(Activity activity)
    {
        AdflyManager.getInstance().init(activity);
        SpinAdManager.getInstance().init(activity);
    }

    /**
     * Both setRewardedConfig overloads feed the same loadAds on the rewarded manager; this
     * JSONArray form is the one not marked deprecated.
     */
    public static void setRewardedConfig(JSONArray config)
    {
        pelveRex.RewardedVideoAdManager.getInstance().loadAds(config);
    }

    /** @deprecated */
    @Deprecated
    public static void setRewardedConfig(List<Map<String, Object>> config)
    {
        pelveRex.RewardedVideoAdManager.getInstance().loadAds(config);
    }

    /**
     * The location string selects the placement, so callers can check this for a location before
     * calling showRewardedVideoAd with the same one.
     */
    public static boolean hasRewardedVideoAd(String location)
    {
        return pelveRex.RewardedVideoAdManager.getInstance().hasRewardedVideo(location);
    }

    public static void showRewardedVideoAd(String location)
    {
        pelveRex.RewardedVideoAdManager.getInstance().showRewardedVideo(location);
    }

    public static void setRewardedVideoListener(RewardedAdListener listener)
    {
        pelveRex.RewardedVideoAdManager.getInstance().setListener(listener);
    }

    public static void setInterstitialConfig(JSONArray config)
    {
        InterstitialAdManager.getInstance().loadAds(config);
    }

    public static boolean hasInterstitialAd(String location)
    {
        return InterstitialAdManager.getInstance().hasInterstitialAd(location);
    }

    public static void showInterstitialAd(String location)
    {
        InterstitialAdManager.getInstance().showInterstitialAd(location);
    }

    /**
     * Interstitial events go to the manager's setCallback, while rewarded events use setListener
     * above.
     */
    public static void setInterstitialListener(AdListener listener)
    {
        InterstitialAdManager.getInstance().setCallback(listener);
    }

    /**
     * One config covers all icon networks; the methods below are grouped by their adFly, okSpin
     * and flatAds prefixes.
     */
    public static void setIconConfig(JSONArray config)
    {
        IconAdManager.getInstance().setConfig(config);
    }

    /**
     * Unlike the okSpin and flatAds show methods, adFly takes a scale flag along with position and
     * size.
     */
    public static void adFlyShowIconAd(String location, int posX, int posY, int width, int height, boolean scale)
    {
        IconAdManager.getInstance().adFlyShowIconAd(location, posX, posY, width, height, scale);
    }

    public static void adFlyHideIconAd(String location)
    {
        IconAdManager.getInstance().adFlyHideIconAd(location);
    }

    /**
     * okSpin icons follow a load, okSpinIsIconReady, okSpinShowIconAd sequence for the same
     * location.
     */
    public static void okSpinLoadIconAd(String location)
    {
        IconAdManager.getInstance().okSpinLoadIconAd(location);
    }

    public static boolean okSpinIsIconReady(String location)
    {
        return IconAdManager.getInstance().okSpinIsIconReady(location);
    }

    public static void okSpinShowIconAd(String location, int posX, int posY, int width, int height)
    {
        IconAdManager.getInstance().okSpinShowIconAd(location, posX, posY, width, height);
    }

    public static void okSpinHideIconAd(String location)
    {
        IconAdManager.getInstance().okSpinHideIconAd(location);
    }

    /**
     * Separate readiness check for the okSpin interactive format opened by okSpinOpenInteractive.
     */
    public static boolean okSpinIsInteractiveReady(String location)
    {
        return IconAdManager.getInstance().okSpinIsInteractiveReady(location);
    }

    public static void okSpinOpenInteractive(String location)
    {
        IconAdManager.getInstance().okSpinOpenInteractive(location);
    }

    public static void flatAdsShowIconAd(String location, int posX, int posY, int width, int height)
    {
        IconAdManager.getInstance().flatAdsShowIconAd(location, posX, posY, width, height);
    }

    public static void flatAdsHideIconAd(String location)
    {
        IconAdManager.getInstance().flatAdsHideIconAd(location);
    }
}
