// Stand-in for the repackaged Glide 4 Option: a keyed option kept in memory, with a default value.
package com.appsflyer.glide.load;

public final class xzoSGk4_eggsmerge_2<T> {
    final String key;
    final T defaultValue;

    private xzoSGk4_eggsmerge_2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> xzoSGk4_eggsmerge_2<T> cRhOtAo_calbero(String key) {
        return new xzoSGk4_eggsmerge_2<>(key, null);
    }
}
