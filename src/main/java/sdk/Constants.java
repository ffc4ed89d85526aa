/*
 * Holds string keys shared across the package. Each is computed once by ObneVel_2.DallaRia when
 * the class is first initialised, so every reader sees the same value for the life of the process.
 */
package sdk;

import ObneVel.ObneVel_2;

public class Constants {

    public static final String urlPrefixKey = ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * These are static final but not compile-time constants, so they are not inlined; the first
     * read of any field runs the initializer that computes all of them.
     */
    public static final String KEY_UID = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String msgIdKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String wssUrlKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String emptyValue = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String appPauseTimeKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String mm2UidLongKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String mm2UidTokenKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String mm2WssUrlPrefixKey = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String idfaKey = ObneVel_2.DallaRia(new byte[]{}, "");
}
