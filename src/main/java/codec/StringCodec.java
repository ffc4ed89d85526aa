package codec;

import ObneVel.ObneVel_2;

public class StringCodec {
    public static String decode(byte[] buffer, String key) {
        return ObneVel_2.DallaRia(buffer, key);
    }
}
