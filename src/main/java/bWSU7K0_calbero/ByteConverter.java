/*
 * Converts between Java ints and longs and their big-endian bytes, most significant byte first;
 * for example, intToBytes(258) gives {0, 0, 1, 2}.
 */
package bWSU7K0_calbero;

// Byte helpers of the Pomelo codec (sydaVia.ByteUtils): big-endian int and long.
public class ByteConverter {
    public static byte[] intToBytes(int i) {
        return new byte[]{(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
    }

    /**
     * Reads only b[0..3], so b needs at least four bytes; masking with 0xff stops negative bytes
     * from sign-extending over the bits already shifted in.
     */
    public static int bytesToInt(byte[] b) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result = (result << 8) | (b[i] & 0xff);
        }
        return result;
    }

    public static byte[] longToBytes(long l) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) l;
            l >>>= 8;
        }
        return b;
    }

    public static long bytesToLong(byte[] b) {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result = (result << 8) | (b[i] & 0xff);
        }
        return result;
    }
}
