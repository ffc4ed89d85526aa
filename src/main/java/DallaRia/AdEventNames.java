/*
 * Holds ten public string constants. Each is computed once, when the class is initialized, by
 * calling ObneVel.ObneVel_2.DallaRia with an empty byte array and an empty string.
 */
package DallaRia;

public class AdEventNames {

    /**
     * These values come from a method call, so they are not compile-time constants and cannot be
     * used as switch case labels.
     */
    public static final String BANNER = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String NATIVE = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String INTERSTITIAL = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String VIDEO = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String REQUEST = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String IMPRESSION = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CLICK = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String REVENUE = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String REWARDED = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CLOSE = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
}
