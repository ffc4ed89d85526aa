package util;

import ObneVel.ObneVel_2;

public class StringDecoder {
    public static String decode(byte[] buffer, String key) {
        return ObneVel_2.DallaRia(buffer, key);
    }
}
