/*
 * Eight string constants, each produced once at class load by ObneVel.ObneVel_2.DallaRia and named
 * like configuration keys, such as APP_ID and AD_PARAMS; this class holds no methods or state of
 * its own.
 */
package AlteBex;

public class ConfigKeys {

    public static final String KdqVUf7_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String v4rOkAR_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String DEV_KEY = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String QKL60br_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    public static final String APP_ID = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String AD_PARAMS = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String Thrlxxq_calbero = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String APP_NAME = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

}
