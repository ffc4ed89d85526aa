package com.appsflyer.ad.newbyear.icon;

import strings.StringDecoder;

public class AdConstants {
    public final static String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public final static String CLICK = StringDecoder.decode(new byte[]{}, "");
    public final static String REWARDED = StringDecoder.decode(new byte[]{}, "");
    public final static String REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");
    public final static String EMPTY = StringDecoder.decode(new byte[]{}, "");
    public final static String STORE = StringDecoder.decode(new byte[]{}, "");
    public final static String URL = StringDecoder.decode(new byte[]{}, "");

    public final static String BOX = StringDecoder.decode(new byte[]{}, "");
    public final static String APPLUCK = StringDecoder.decode(new byte[]{}, "");
}
