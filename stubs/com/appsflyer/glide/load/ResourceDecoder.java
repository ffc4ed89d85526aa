// Stand-in for the repackaged Glide 4 ResourceDecoder: decodes a source into a resource, and tells whether it handles it.
package com.appsflyer.glide.load;

import com.appsflyer.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
