package melnemex;

import android.graphics.drawable.Drawable;

import com.appsflyer.glide.load.engine.KuDvdTK_eggsmerge_2;

/**
 * Wraps a decoded drawable as the resource {@link ResourceUriLoader} hands back; no resource for no drawable.
 */
final class DrawableResourceFactory {

    static KuDvdTK_eggsmerge_2<Drawable> create(Drawable drawable) {
        return drawable == null ? null : () -> drawable;
    }
}
