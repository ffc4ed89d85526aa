package network;

import strings.StringDecoder;

public final class UserAgent {
    public static String userAgent() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    private UserAgent() {
    }
}
