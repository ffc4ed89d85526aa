/*
 * Holds one string constant, computed once when the class loads.
 */
package com.appsflyer;

public class KeyConstants {
    public static final String VALUE = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
}
