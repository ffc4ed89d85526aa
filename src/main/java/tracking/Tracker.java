package tracking;

import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.ActiveSubscription;

import java.util.List;

public interface Tracker {
    void initialize();

    void sendError(String str);

    boolean setDebugEnabled(boolean enabled);

    boolean setUserId(String str);

    void sendReferrer(String str);

    void sendAppOpen(String s);

    void sendUninstall(String str);

    void onInterstitialAdClicked(String str);

    void onRewardedVideoAdClosed(String str);

    void sendConversionData(String str);

    void sendDebug(String str);

    void sendRegistrationValue(String str);

    boolean sendEvents(List<ProductInfo> list);

    boolean sendLaunches(List<OrderData> list);

    boolean sendInAppEvents(List<ProductInfo> list);

    boolean sendInstalls(List<ActiveSubscription> list);

    boolean sendToken(String str);

    boolean sendTrackingId(String str);

    boolean sendCustomerUserId(String str);

    boolean sendGcmToken(String str);

    boolean sendPartnerId(String str);

    boolean sendOaid(String str);

    boolean isAllowed(String str);

    void sendInAppPurchase(String str);

    void sendAttribution(String s);
}
