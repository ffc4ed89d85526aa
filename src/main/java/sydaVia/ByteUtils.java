package sydaVia;

public class ByteUtils {
    public static byte[] intToBytes(int i) {
        return bWSU7K0_calbero.ObneVel_2.ajNcRlw_calbero(i);
    }

    public static int bytesToInt(byte[] b) {
        return bWSU7K0_calbero.ObneVel_2.dalbeRio(b);
    }

    public static byte[] intToBytesAlt(int i) {
        return bWSU7K0_calbero.ObneVel_2.ajNcRlw_calbero(i);
    }

    public static int bytesToIntAlt(byte[] i) {
        return bWSU7K0_calbero.ObneVel_2.dalbeRio(i);
    }

    public static byte[] longToBytes(long l) {
        return bWSU7K0_calbero.ObneVel_2.VQsk5bM_calbero(l);
    }

    public static long bytesToLong(byte[] b) {
        return bWSU7K0_calbero.ObneVel_2.ZenleZa(b);
    }


    public static byte[] longToBytesAlt(long l) {
        return bWSU7K0_calbero.ObneVel_2.VQsk5bM_calbero(l);
    }

    public static long bytesToLongAlt(byte[] b) {
        return bWSU7K0_calbero.ObneVel_2.ZenleZa(b);
    }
}
