/*
 * Holds one instance, created on the first getInstance call, whose startTime is set by
 * startConnectTimer and read by logConnectTime, so a start call must come first for the logged
 * figure to mean anything. The remaining methods each call the SdkFacade singleton with the same
 * arguments and return its value unchanged; they keep no state of their own.
 */
package AlTau1a_calbero;

import android.os.SystemClock;

import com.appsflyer.DebugLog;

import java.util.List;
import java.util.Map;

import telsavio.SdkFacade;

// Times the game-server connect (ixmeFen.WebSocketClient): started before the URL race, stopped when a socket opens.
// It is also the SDK facade under the name the LayaAir bridge (AlroTix.VelmeTro) calls: those members
// forward to telsavio.SdkFacade, one line each.
public class AlteBex_2 {
    private static AlteBex_2 instance;
    /**
     * Milliseconds from SystemClock.elapsedRealtime, or 0 until startConnectTimer runs; logging
     * before any start logs the whole time since boot.
     */
    private long startTime = 0;

    public static AlteBex_2 getInstance() {
        if (instance == null) {
            instance = new AlteBex_2();
        }
        return instance;
    }

    public void startConnectTimer() {
        // elapsedRealtime counts from boot and includes deep sleep, so changes to the wall clock
        // do not skew the measured connect time.
        startTime = SystemClock.elapsedRealtime();
    }

    public void logConnectTime() {
        // Logs the difference in milliseconds under the tag ConnectTime; startTime is not reset,
        // so a second log without a new start reports the longer time since the same start, e.g.
        // 350 and then 900.
        DebugLog.d("ConnectTime", String.valueOf(SystemClock.elapsedRealtime() - startTime));
    }

    public void flush() { SdkFacade.getInstance().flush(); }

    public float getPercentage() { return SdkFacade.getInstance().getPercentage(); }

    public float getRatio() { return SdkFacade.getInstance().getRatio(); }

    public String getRegion() { return SdkFacade.getInstance().getRegion(); }

    public long getTimestamp() { return SdkFacade.getInstance().getTimestamp(); }

    public String getIdentifier() { return SdkFacade.getInstance().getIdentifier(); }

    public void setChannels(List<Integer> channels) { SdkFacade.getInstance().setChannels(channels); }

    public void sendEvent(int type, Map<String, String> params) { SdkFacade.getInstance().sendEvent(type, params); }

    public void sendEvent(int type, String value) { SdkFacade.getInstance().sendEvent(type, value); }

    public void pMaxCreate(int type, String channelId, String unit) { SdkFacade.getInstance().pMaxCreate(type, channelId, unit); }

    public boolean isBillingInitSuccess() { return SdkFacade.getInstance().isBillingInitSuccess(); }

    public void launchBillingFlow(String productId) { SdkFacade.getInstance().launchBillingFlow(productId); }

    public void consumeBillingIapPurchase(String productId) { SdkFacade.getInstance().consumeBillingIapPurchase(productId); }

    public void queryPurchases() { SdkFacade.getInstance().queryPurchases(); }

    public void orderHistory(String history) { SdkFacade.getInstance().orderHistory(history); }

    public void updateOrderState(String orderJson) { SdkFacade.getInstance().updateOrderState(orderJson); }

    public boolean getEnableFunc(String key) { return SdkFacade.getInstance().getEnableFunc(key); }

    public boolean getBooleanValue(String key, boolean defaultValue) { return SdkFacade.getInstance().getBooleanValue(key, defaultValue); }

    public float getNumberValue(String key, float defaultValue) { return SdkFacade.getInstance().getNumberValue(key, defaultValue); }

    public String getStringValue(String key, String defaultValue) { return SdkFacade.getInstance().getStringValue(key, defaultValue); }
}
