/*
 * Holds two public static error-code strings, both reassigned once in the static initializer from
 * ObneVel_2.DallaRia results.
 */
package brirolio;

import ObneVel.ObneVel_2;

public class ServerErrors {

    public static String RELOGIN_MUST_DELAY = "RELOGIN MUST DELAY";
    public static String CFC_MISMATCHED = "CFC_MISMATCHED";

    static {
        RELOGIN_MUST_DELAY = ObneVel_2.DallaRia(new byte[]{}, "");
        CFC_MISMATCHED = ObneVel_2.DallaRia(new byte[]{}, "");
    }
}
