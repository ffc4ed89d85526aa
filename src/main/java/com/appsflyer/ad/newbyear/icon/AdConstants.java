/*
 * Holds nine public string constants, each computed once when the class loads by a call to
 * ObneVel_2.DallaRia, so every reader shares the same values without recomputing them.
 */
package com.appsflyer.ad.newbyear.icon;

import ObneVel.ObneVel_2;

public class AdConstants {
    public final static String IMPRESSION = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String CLICK = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String REWARDED = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String REWARDED_CLICK = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String EMPTY = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String STORE = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String URL = ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * These two are set up the same way as the fields above.
     */
    public final static String BOX = ObneVel_2.DallaRia(new byte[]{}, "");
    public final static String APPLUCK = ObneVel_2.DallaRia(new byte[]{}, "");
}
