/*
 * Holds three public string constants, each produced by a DallaRia call on ObneVel.ObneVel_2.
 */
package ixmeFen;

public class ServerMessages {
    public static final String RELOGIN_MUST_DELAY = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CFC_MISMATCHED = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String MUST_UPDATE = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
}
