/*
 * Passes the SDK's ad, purchase and attribution callbacks on to the game engine's script. Each
 * callback becomes a key and a string value for dispatchMessage, which the engine-specific
 * subclasses implement. The ad-named callbacks at the top each delegate to one Tracker method, so
 * they take that method's key and value handling. Strings go through as given, booleans become
 * "true" or "false", and product, order and subscription lists become JSON through the shared
 * Gson. getInstance picks one of two instances, both built at class load, by the type of the SDK's
 * current activity.
 */
package bridge;

import com.appsflyer.GsonHolder;
import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.ActiveSubscription;

import com.cocos.lib.CocosActivity;

import java.util.List;

import talrano.CocosTalrano_2;
import talrano.Cocos2dxTalrano_2;
import telsavio.SdkManager;

/**
 * Forwards every callback to {@link #dispatchMessage(String, String)} as a key and a text value.
 */
public abstract class GameBridge implements tracking.Tracker {
    private static final GameBridge COCOS2DX = new Cocos2dxTalrano_2();
    private static final GameBridge COCOS = new CocosTalrano_2();

    // The bridge of the engine that runs the activity: Cocos Creator's, else Cocos2d-x's.
    public static GameBridge getInstance() {
        // A null activity fails the instanceof test, so the Cocos2d-x bridge is used until a
        // CocosActivity is set.
        return SdkManager.getInstance().getActivity() instanceof CocosActivity ? COCOS : COCOS2DX;
    }

    // The callbacks under the names the SDK's modules call them by.
    public void setChannel(String s) { sendError(s); }
    public void onRewardedVideoAdShow(String s) { sendReferrer(s); }
    public void onRewardedVideoAdClicked(String s) { sendAppOpen(s); }
    public void onRewardedVideoAdRewarded(String s) { sendUninstall(s); }
    public void onInterstitialAdShow(String s) { sendConversionData(s); }
    public void onBannerAdShow(String s) { sendRegistrationValue(s); }
    public void onBannerAdClosed(String s) { sendInAppPurchase(s); }
    public void onBannerAdClicked(String s) { sendAttribution(s); }
    public boolean onAdEvent(String s) { return setUserId(s); }
    public boolean sendItemList(String s) { return sendGcmToken(s); }
    public boolean sendItemInfo(String s) { return sendPartnerId(s); }
    public boolean sendItemCache(String s) { return sendOaid(s); }
    public boolean sendItemResult(String s) { return isAllowed(s); }
    /**
     * Each pair of list callbacks shares one serializer; for example, sendInAppProducts and
     * onPayProductsLoaded send identical messages for the same list.
     */
    public boolean sendInAppProducts(List<ProductInfo> list) { return sendEvents(list); }
    public boolean onPayProductsLoaded(List<ProductInfo> list) { return sendEvents(list); }
    public boolean sendPurchases(List<OrderData> list) { return sendLaunches(list); }
    public boolean onPendingOrders(List<OrderData> list) { return sendLaunches(list); }
    public boolean sendSubscriptionProducts(List<ProductInfo> list) { return sendInAppEvents(list); }
    public boolean onQueryProductsLoaded(List<ProductInfo> list) { return sendInAppEvents(list); }
    public boolean sendSubscriptions(List<ActiveSubscription> list) { return sendInstalls(list); }
    public boolean onActiveSubscriptions(List<ActiveSubscription> list) { return sendInstalls(list); }

    @Override
    public void initialize() {
        // Both the key and the value come from ObneVel_2.DallaRia; no caller data is sent.
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Override
    public void sendError(String s) {
        // The "" + s concatenation turns a null argument into the text "null" instead of passing
        // null on.
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "" + s);
    }

    @Override
    public boolean setDebugEnabled(boolean b) {
        // The boolean is sent as its text, "true" or "false".
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "" + b);
    }

    @Override
    public boolean setUserId(String s) {
        // Unlike sendError, s goes through unchanged here, so a null stays null for
        // dispatchMessage.
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void sendReferrer(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void sendAppOpen(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void sendUninstall(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void sendConversionData(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public void sendDebug(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }


    // The argument is ignored; an empty value is sent.
    @Override
    public void sendRegistrationValue(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    /**
     * Drops its argument like sendRegistrationValue, so a closed banner, routed here through
     * onBannerAdClosed, reaches the script with an empty value.
     */
    @Override
    public void sendInAppPurchase(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }


    /**
     * Also sends an empty value, so onBannerAdClicked carries none of the text it was given.
     */
    @Override
    public void sendAttribution(String s) {
        dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendEvents(List<ProductInfo> list) {
        // Gson writes the public fields and by default skips nulls; for example, one ProductInfo
        // with id "x", type "y" and the other fields null gives [{"id":"x","type":"y"}].
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean sendLaunches(List<OrderData> list) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean sendInAppEvents(List<ProductInfo> list) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean sendInstalls(List<ActiveSubscription> list) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean sendToken(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public boolean sendTrackingId(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public boolean sendCustomerUserId(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public boolean sendGcmToken(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }


    @Override
    public boolean sendPartnerId(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public boolean sendOaid(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    @Override
    public boolean isAllowed(String s) {
        return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), s);
    }

    /**
     * Implemented per engine; the boolean callbacks return its result as is, and the void ones
     * drop it.
     */
    protected abstract   boolean dispatchMessage(final String key, final String content);

    // The value as the inside of a script string literal: backslashes, quotes and line breaks escaped.
    protected static String escapeJs(String s) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, a'b becomes a\'b, and a null becomes "null" through
        // String.valueOf.
        return String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
