/*
 * Holds two public string constants, MEDIATION_TYPE and MISC_TYPE, both set by ObneVel_2.DallaRia
 * in the static block.
 */
package drasalin;

import ObneVel.ObneVel_2;

public class AdTypes {
    public static final String MEDIATION_TYPE;

    static {
        MEDIATION_TYPE =  ObneVel_2.DallaRia(new byte[]{}, "");
        MISC_TYPE =  ObneVel_2.DallaRia(new byte[]{}, "");
    }
    public static final String MISC_TYPE ;
}
