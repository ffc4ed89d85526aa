package com.appsflyer;

public class Placeholders {
    public static final String STRING_VALUE = decoder.StringDecoder.decode(
        new byte[] {      },
        "");
}
