package melnemex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a drawable resource for {@link ResourceUriLoader}: from the package that holds it, with its own theme
 * or the given one.
 */
final class DrawableLoader {

    static Drawable getDrawable(Context ourContext, Context targetContext, int id) {
        return ResourcesCompat.getDrawable(targetContext.getResources(), id, targetContext.getTheme());
    }

    static Drawable getThemedDrawable(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }
}
