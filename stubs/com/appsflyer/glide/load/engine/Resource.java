// Stand-in for the repackaged Glide 4 Resource: holds a decoded value.
package com.appsflyer.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
