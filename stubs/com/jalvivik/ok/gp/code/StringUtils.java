// A stand-in for the OkSpin ad SDK's internals (com.jalvivik.ok.gp, not rebuilt here): a string builder.
package com.jalvivik.ok.gp.code;

public class StringUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
