// Stand-in for the repackaged Glide 4 Options: no option is set, so each option gives its default.
package com.appsflyer.glide.load;

public final class Options {
    public <T> T get(Option<T> option) {
        return option.defaultValue;
    }
}
