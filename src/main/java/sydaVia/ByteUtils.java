/*
 * Static facade that forwards int and long byte conversions to the converter. Each Alt method
 * calls exactly the same converter method as its plain twin, so the two always give identical
 * results. Byte order and the array lengths accepted come from the converter.
 */
package sydaVia;

public class ByteUtils {
    public static byte[] intToBytes(int i) {
        return bWSU7K0_calbero.ByteConverter.intToBytes(i);
    }

    public static int bytesToInt(byte[] b) {
        return bWSU7K0_calbero.ByteConverter.bytesToInt(b);
    }

    public static byte[] intToBytesAlt(int i) {
        return bWSU7K0_calbero.ByteConverter.intToBytes(i);
    }

    public static int bytesToIntAlt(byte[] b) {
        return bWSU7K0_calbero.ByteConverter.bytesToInt(b);
    }

    public static byte[] longToBytes(long l) {
        return bWSU7K0_calbero.ByteConverter.longToBytes(l);
    }

    public static long bytesToLong(byte[] b) {
        return bWSU7K0_calbero.ByteConverter.bytesToLong(b);
    }


    public static byte[] longToBytesAlt(long l) {
        return bWSU7K0_calbero.ByteConverter.longToBytes(l);
    }

    public static long bytesToLongAlt(byte[] b) {
        return bWSU7K0_calbero.ByteConverter.bytesToLong(b);
    }
}
