// Stand-in for the repackaged Glide 4 ResourceDecoder: decodes a source into a resource, and tells whether it handles it.
package com.appsflyer.glide.load;

import com.appsflyer.glide.load.engine.KuDvdTK_eggsmerge_2;

import java.io.IOException;

public interface iwgit77_eggsmerge_2<T, Z> {
    KuDvdTK_eggsmerge_2<Z> ObneVel(T source, int width, int height, KGBHjOu_eggsmerge_2 options) throws IOException;

    boolean ObneVel(T source, KGBHjOu_eggsmerge_2 options) throws IOException;
}
