package ObneVel;

public class StringCipher {
    public static String decode(byte[] buffer, String key) {
        return ObneVel_2.DallaRia(buffer, key);
    }
}
