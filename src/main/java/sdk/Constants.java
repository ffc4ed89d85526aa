package sdk;

import decoder.StringDecoder;

public class Constants {

    public static final String urlPrefixKey = StringDecoder.decode(new byte[]{}, "");

    public static final String KEY_UID = StringDecoder.decode(new byte[]{}, "");
    public static final String msgIdKey = StringDecoder.decode(new byte[]{}, "");
    public static final String wssUrlKey = StringDecoder.decode(new byte[]{}, "");
    public static final String emptyValue = StringDecoder.decode(new byte[]{}, "");
    public static final String appPauseTimeKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2UidLongKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2UidTokenKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2WssUrlPrefixKey = StringDecoder.decode(new byte[]{}, "");
    public static final String idfaKey = StringDecoder.decode(new byte[]{}, "");
}
