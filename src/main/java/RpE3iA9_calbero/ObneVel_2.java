package RpE3iA9_calbero;

import com.appsflyer.SNokUL7_calbero_2;

import org.json.JSONArray;

/**
 * The static ads facade of the secondary ad SDKs, under the name RenvaDor/AdsManager calls it by:
 * ads/Ads, whose setIconConfig hands the icon positions to pelveRex/IconAdManager. ads/Ads and the
 * icon ads are not in the build yet (icon-ads issue); until then the icon positions are only logged.
 */
public class ObneVel_2 {

    public static void AlteBex(JSONArray config) {
        SNokUL7_calbero_2.v("ObneVel_2", "icon config waits for the icon ads: " + config);
    }
}
