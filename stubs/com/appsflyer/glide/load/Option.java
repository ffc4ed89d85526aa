// Stand-in for the repackaged Glide 4 Option: a keyed option kept in memory, with a default value.
package com.appsflyer.glide.load;

public final class Option<T> {
    final String key;
    final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key) {
        return new Option<>(key, null);
    }
}
