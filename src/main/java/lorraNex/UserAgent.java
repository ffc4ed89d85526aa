/*
 * Supplies the user-agent string from a shared decoding helper, and the private constructor blocks
 * instances.
 */
package lorraNex;

public final class UserAgent {
    public static String userAgent() {
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    private UserAgent() {
    }
}
