/*
 * Holds one string constant, built once when the class loads.
 */
package com.appsflyer;

public class Placeholders {
    public static final String STRING_VALUE = ObneVel.ObneVel_2.DallaRia(
        new byte[] {      },
        "");
}
