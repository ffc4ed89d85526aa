/*
 * Holds shared constants: a default flag of 1 and one string built when the class loads.
 */
package com.appsflyer;

public class Constants {
    public static final int DEFAULT_FLAG = 1;
    public static final String STRING_VALUE = ObneVel.ObneVel_2.DallaRia(
        new byte[] {      },
        "");
}
