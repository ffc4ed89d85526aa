package melnemex;

import android.graphics.drawable.Drawable;

import com.appsflyer.glide.load.engine.Resource;

/**
 * Wraps a decoded drawable as the resource {@link ResourceUriLoader} hands back; no resource for no drawable.
 */
final class DrawableResourceFactory {

    static Resource<Drawable> create(Drawable drawable) {
        return drawable == null ? null : () -> drawable;
    }
}
