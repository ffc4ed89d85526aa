package strings;

import ObneVel.ObneVel_2;

public class Strings {
    public static String text(byte[] buffer, String key) {
        return ObneVel_2.DallaRia(buffer, key);
    }
}
