package com.appsflyer;

public class Constants {
    public static final int DEFAULT_FLAG = 1;
    public static final String STRING_VALUE = decoder.StringDecoder.decode(
        new byte[] {      },
        "");
}
