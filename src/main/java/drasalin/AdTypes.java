package drasalin;

import strings_calbero.StringDecoder;

public class AdTypes {
    public static final String MEDIATION_TYPE;

    static {
        MEDIATION_TYPE =  StringDecoder.decode(new byte[]{}, "");
        MISC_TYPE =  StringDecoder.decode(new byte[]{}, "");
    }
    public static final String MISC_TYPE ;
}
