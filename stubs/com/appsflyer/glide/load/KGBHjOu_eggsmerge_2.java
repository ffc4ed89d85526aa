// Stand-in for the repackaged Glide 4 Options: no option is set, so each option gives its default.
package com.appsflyer.glide.load;

public final class KGBHjOu_eggsmerge_2 {
    public <T> T ObneVel(xzoSGk4_eggsmerge_2<T> option) {
        return option.defaultValue;
    }
}
