/*
 * Holds one string constant per ad network, each decoded through ObneVel_2.DallaRia at class
 * initialization.
 */
package MiveNor;

import ObneVel.ObneVel_2;

public class AdNetworks {
    public static final String ADFLY = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String ROULAX = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String OKSPIN = ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FLATADS = ObneVel_2.DallaRia(new byte[]{}, "");
}
