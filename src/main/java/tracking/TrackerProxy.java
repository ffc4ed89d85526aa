package tracking;

import config.ConfigManager;
import tracker.EventTracker;
import ObneVel.ObneVel_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.ActiveSubscription;

import java.util.List;

public class TrackerProxy implements Tracker {

    final private String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    static private TrackerProxy instance = new TrackerProxy();
    static public TrackerProxy getInstance() {
        return instance;
    }

    // Values the delegate refused, kept to be sent again by sendPendingData()
    final private PendingData pending = new PendingData();
    public static class PendingData {
        List<ProductInfo> events = null;
        List<OrderData> launches = null;
        List<ProductInfo> inAppEvents = null;
        List<ActiveSubscription> installs = null;
        String token = null;
        String customerUserId = null;
        String gcmToken = null;
        String partnerId = null;
        String oaid = null;
        boolean debugEnabled;
        String userId;
    }

    private Tracker delegate = new velmetro.LogAdStatusListener();

    public void setDelegate(Tracker delegate) {
        this.delegate = delegate;
    }

    private TrackerProxy() {

    }

    @Override
    public void initialize() {
        delegate.initialize();
    }

    @Override
    public void sendError(String error) {
        delegate.sendError(error);
    }

    @Override
    public boolean setDebugEnabled(boolean debugEnabled) {
        pending.debugEnabled = debugEnabled;
        return delegate.setDebugEnabled(debugEnabled);
    }

    @Override
    public boolean setUserId(String userId) {
        pending.userId = userId;
        return delegate.setUserId(userId);
    }

    @Override
    public void sendReferrer(String referredUserId) {
        delegate.sendReferrer(referredUserId);
    }

    @Override
    public void sendAppOpen(String deepLink) {
        delegate.sendAppOpen(deepLink);
    }

    @Override
    public void sendUninstall(String token) {
        delegate.sendUninstall(token);
    }

    @Override
    public void onInterstitialAdClicked(String adId) {
        delegate.onInterstitialAdClicked(adId);
    }

    @Override
    public void onRewardedVideoAdClosed(String adId) {
        delegate.onRewardedVideoAdClosed(adId);
    }

    @Override
    public void sendConversionData(String conversionData) {
        delegate.sendConversionData(conversionData);
    }

    @Override
    public void sendDebug(String debugInfo) {
        delegate.sendDebug(debugInfo);
    }

    @Override
    public void sendRegistrationValue(String value) {
        delegate.sendRegistrationValue(value);
    }

    @Override
    public void sendAttribution(String attribution) {
        delegate.sendAttribution(attribution);
    }

    @Override
    public void sendInAppPurchase(String inAppPurchase) {
        delegate.sendInAppPurchase(inAppPurchase);
    }

    @Override
    public boolean sendEvents(List<ProductInfo> events) {
        if (!delegate.sendEvents(events)) {
            pending.events = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendLaunches(List<OrderData> launches) {

        if (!delegate.sendLaunches(launches)) {
            pending.launches = launches;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendInAppEvents(List<ProductInfo> events) {

        if (!delegate.sendInAppEvents(events)) {
            pending.inAppEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendInstalls(List<ActiveSubscription> installs) {

        if (!delegate.sendInstalls(installs)) {
            pending.installs = installs;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendToken(String token) {
        if (!delegate.sendToken(token)) {
            pending.token = token;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendTrackingId(String trackingId) {
        if (!delegate.sendTrackingId(trackingId)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean sendCustomerUserId(String userId) {
        if (!delegate.sendCustomerUserId(userId)) {
            pending.customerUserId = userId;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendGcmToken(String token) {
        if (!delegate.sendGcmToken(token)) {
            pending.gcmToken = token;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendPartnerId(String partnerId) {
        if (!delegate.sendPartnerId(partnerId)) {
            pending.partnerId = partnerId;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendOaid(String oaid) {
        if (!delegate.sendOaid(oaid)) {
            pending.oaid = oaid;
            return false;
        }
        return true;
    }

    @Override
    public boolean isAllowed(String token) {
        if (delegate.isAllowed(token)) {
            return true;
        }
        return false;
    }

    public void sendPendingData() {

        if (velmetro.AdManager.getInstance().initialized) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            ConfigManager.getInstance().init();
            TrackerProxy.getInstance().initialize();

            boolean isDebugEnabled = ConfigManager.getInstance().isDebug();
            EventTracker.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), isDebugEnabled ? ObneVel_2.DallaRia(new byte[]{}, "") : ObneVel_2.DallaRia(new byte[]{}, ""), true);
            TrackerProxy.getInstance().setDebugEnabled(isDebugEnabled);

            if (!TextUtils.isEmpty(ConfigManager.getInstance().getUserId())) {
                TrackerProxy.getInstance().setUserId(ConfigManager.getInstance().getUserId());
            }

            if (TrackerProxy.getInstance().pending.events != null) {
                if (TrackerProxy.getInstance().sendEvents(TrackerProxy.getInstance().pending.events)) {
                    TrackerProxy.getInstance().pending.events = null;
                }
            }
            if (TrackerProxy.getInstance().pending.launches != null) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                if (TrackerProxy.getInstance().sendLaunches(TrackerProxy.getInstance().pending.launches)) {
                    TrackerProxy.getInstance().pending.launches = null;
                }
            }
            if (TrackerProxy.getInstance().pending.inAppEvents != null) {
                if (TrackerProxy.getInstance().sendInAppEvents(TrackerProxy.getInstance().pending.inAppEvents)) {
                    TrackerProxy.getInstance().pending.inAppEvents = null;
                }
            }
            if (TrackerProxy.getInstance().pending.installs != null) {
                if (TrackerProxy.getInstance().sendInstalls(TrackerProxy.getInstance().pending.installs)) {
                    TrackerProxy.getInstance().pending.installs = null;
                }
            }
            if (TrackerProxy.getInstance().pending.token != null) {
                if (TrackerProxy.getInstance().sendToken(TrackerProxy.getInstance().pending.token)) {
                    TrackerProxy.getInstance().pending.token = null;
                }
            }
            if (TrackerProxy.getInstance().pending.customerUserId != null) {
                if (TrackerProxy.getInstance().sendCustomerUserId(TrackerProxy.getInstance().pending.customerUserId)) {
                    TrackerProxy.getInstance().pending.customerUserId = null;
                }
            }
            if (TrackerProxy.getInstance().pending.gcmToken != null) {
                if (TrackerProxy.getInstance().sendGcmToken(TrackerProxy.getInstance().pending.gcmToken)) {
                    TrackerProxy.getInstance().pending.gcmToken = null;
                }
            }
            if (TrackerProxy.getInstance().pending.partnerId != null) {
                if (TrackerProxy.getInstance().sendPartnerId(TrackerProxy.getInstance().pending.partnerId)) {
                    TrackerProxy.getInstance().pending.partnerId = null;
                }
            }
            if (TrackerProxy.getInstance().pending.oaid != null) {
                if (TrackerProxy.getInstance().sendOaid(TrackerProxy.getInstance().pending.oaid)) {
                    TrackerProxy.getInstance().pending.oaid = null;
                }
            }
        } else {
            TrackerProxy.getInstance().sendError(ObneVel_2.DallaRia(new byte[]{}, ""));
        }

    }

}
