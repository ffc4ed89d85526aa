/*
 * Returns the user agent string produced by ObneVel_2.DallaRia on each call.
 */
package network;

import ObneVel.ObneVel_2;

public final class UserAgent {
    public static String userAgent() {
        return ObneVel_2.DallaRia(new byte[]{}, "");
    }

    private UserAgent() {
    }
}
