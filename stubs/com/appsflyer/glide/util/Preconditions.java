// Stand-in for the repackaged Glide 4 Preconditions: checkArgument throws IllegalArgumentException with the message.
package com.appsflyer.glide.util;

public final class Preconditions {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
