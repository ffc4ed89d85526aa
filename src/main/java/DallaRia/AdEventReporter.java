/*
 * Turns a MAX ad event into reports to several trackers. report first maps the ad's network name
 * to a reporting name, then logs the event with revenue to EventTracker, then passes an
 * adType-plus-event name to the Adjust bridge and CrashReporter, and for one event type also sends
 * the revenue to AdSdk as JSON. normalizeNetworkName picks a candidate by the name's hash code and
 * then checks it with equals.
 */
package DallaRia;

import tracker.EventTracker;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.CrashReporter;
import com.appsflyer.AdSdk;

import org.json.JSONObject;

public class AdEventReporter {
    /**
     * Built once at class load by ObneVel.ObneVel_2.DallaRia and used when an unknown network is
     * logged.
     */
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    // Maps a mediated network name to its reporting name; unknown names are logged and returned as is.
    public static String normalizeNetworkName(String networkName) {
        // hashCode on a null name throws NullPointerException, so the name must be non-null; the
        // hash only picks a branch and equals confirms it, because two different names can share a
        // hash.
        switch (networkName.hashCode()) {
            case -2118473762:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -2101398755:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -2101048242:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1911674237:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1841273621:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1815097323:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1797095055:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1721428911:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1654014959:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1483680708:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1207509743:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -1164953351:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -885611305:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -795510179:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -792031545:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case -513187163:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 2336756:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 2390490:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 2424269:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 2581482:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 63078704:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 82545010:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 149942051:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 561774310:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 822154038:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 1214795319:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 1536087374:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 1550256801:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 1553154373:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            case 2015979731:
                if (networkName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                break;
            // The default case and every failed equals check fall through to the error log below.
            default:
                break;
        }
        // An unknown name is logged at error level with the name appended and is returned
        // unchanged, so the report still carries a network.
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + networkName);
        return networkName;
    }

    /**
     * Casts the argument: anything that is not a MaxAd throws ClassCastException before any report
     * is made, and null passes the cast but then fails at getNetworkName.
     */
    public static void report(String event, String adType, Object max) {
        report(event, adType, (MaxAd) max);
    }


    public static void report(String event, String adType, MaxAd maxAd) {
        // Normalized once and used for both the EventTracker entry and the event sent to the other
        // trackers.
        String maxNetworkName = normalizeNetworkName(maxAd.getNetworkName());

        // The ad unit id goes into two argument positions, and revenue is passed as MaxAd reports
        // it.
        EventTracker.logAd(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adType, maxAd.getAdUnitId(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), event, maxAd.getRevenue(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), maxAd.getAdUnitId(), maxNetworkName, maxAd.getNetworkPlacement());
        // Runs before the revenue step, so the tracker events are sent even if building the
        // revenue JSON fails.
        sendEvent(adType, event, maxNetworkName);

        try {
            // Only one event name, compared null-safely, leads to a revenue report to AdSdk
            // holding the ad type and the revenue.
            if (TextUtils.equals(event, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), adType);
                jSONObject.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), maxAd.getRevenue());
                // JSONObject.put rejects NaN or infinite revenue with an exception, and the empty
                // catch below then skips the revenue report without any log.
                AdSdk.reportAdRevenue(jSONObject.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each tracker call has its own try, so an exception from the Adjust bridge does not stop the
     * CrashReporter event.
     */
    private static void sendEvent(String adType, String event, String networkName) {
        recordEvent(event, adType);
        // The event name joins adType and event around a decoded separator, e.g. adType banner and
        // event click give banner, the separator, then click.
        String adEvent = adType + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + event;
        try {
            com.appsflyer.AdjustBridge.trackEvent(adEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Uses the context held by SdkContext, since this method receives none.
            CrashReporter.logEvent(com.appsflyer.SdkContext.getContext(), adEvent, networkName);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private static void recordEvent(String event, String adType) {
    }
}
