package brirolio;

import strings_calbero.StringDecoder;

public class ServerErrors {

    public static String RELOGIN_MUST_DELAY = "RELOGIN MUST DELAY";
    public static String CFC_MISMATCHED = "CFC_MISMATCHED";

    static {
        RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");
        CFC_MISMATCHED = StringDecoder.decode(new byte[]{}, "");
    }
}
