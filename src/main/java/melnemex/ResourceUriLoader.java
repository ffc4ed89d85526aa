/*
 * Turns android resource Uris into drawable resources as a Glide ResourceDecoder. handles accepts
 * a Uri on its scheme alone. decode picks the Context of the package named in the authority,
 * derives a resource id from the path (type plus name, or a numeric id), and loads the drawable,
 * themed when THEME_OPTION is set. The untyped interface methods cast their source to Uri and
 * forward to the typed overloads. Bad path shapes, unresolved names, unparsable ids and
 * unresolvable packages end in IllegalArgumentException.
 */
package melnemex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.engine.Resource;
import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.Option;

import java.io.IOException;
import java.util.List;

import ObneVel.ObneVel_2;

/**
 * Decodes android resource {@link Uri}s into drawable {@link Resource}s.
 */
public class ResourceUriLoader implements ResourceDecoder {


    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // A source that is not a Uri fails this cast with ClassCastException.
        return decode((Uri) source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return handles((Uri) source, options);
    }

    /**
     * Option holding the {@link android.content.res.Resources.Theme} the drawable is loaded with.
     * A theme is only accepted when the resource's package could be resolved.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<Resources.Theme> THEME_OPTION =
            Option.memory(ObneVel_2.DallaRia(new byte[]{}, ""));

    /**
     * Layouts: /type/name has two segments (type at 0, name at 1), and /id has one (id at 0).
     * getIdentifier returns 0 when nothing matches.
     */
    private static final int TYPE_PATH_SEGMENT_INDEX = 0;
    private static final int MISSING_RESOURCE_ID = 0;
    private static final int ID_PATH_SEGMENTS = 1;
    private static final int NAME_PATH_SEGMENT_INDEX = 1;
    private static final int NAME_URI_PATH_SEGMENTS = 2;
    private static final int RESOURCE_ID_SEGMENT_INDEX = 0;

    private final Context context;
    /**
     * Package used for the fallback lookup in Resources.getSystem() when the target package has no
     * matching name.
     */
    private static String systemPackageName ="";

    static {
        systemPackageName = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    @SuppressWarnings("WeakerAccess")
    public ResourceUriLoader(Context context) {
        // Keeps the application context so the loader does not hold a shorter-lived context such
        // as an Activity.
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("WeakerAccess")
    public boolean handles(@NonNull Uri uri, @NonNull Options options) {
        // Resource URIs handled here have the form:
        // [scheme]://[authority]/[resource type]/[resource name]
        // or
        // [scheme]://[authority]/[resource id]
        return ObneVel_2.DallaRia(new byte[]{}, "").equals(uri.getScheme());
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public Resource<Drawable> decode(@NonNull Uri uri, int width, int height,
                                                    @NonNull Options options) {
        String authority = uri.getAuthority();
        // The context must be resolved first, because the id lookup uses that package's resources.
        Context targetContext = resolveContext(uri, authority);
        @DrawableRes int resId = getResourceId(targetContext, uri);
        Resources.Theme theme = options.get(THEME_OPTION);
        // A theme is allowed only when the resolved package equals the authority exactly. An
        // authority that fell back to the app context through the contains test below has a
        // different package name, so a non-null theme there throws.
        com.appsflyer.glide.util.Preconditions.checkArgument(targetContext.getPackageName().equals(authority) || theme == null,
                ObneVel_2.DallaRia(new byte[]{}, ""));
        return
                DrawableResourceFactory.create(theme == null
                        ? DrawableLoader.getDrawable(context, targetContext, resId)
                        : DrawableLoader.getThemedDrawable(context, resId, theme));
    }

    @NonNull
    private Context resolveContext(Uri uri, String authority) {
        Context targetContext;
        // The authority must be non-null, or this equals call throws NullPointerException.
        if (authority.equals(context.getPackageName())) {
            targetContext = context;
        } else {
            try {
                // Flag 0 requests the other package's resources without loading its code.
                targetContext = context.createPackageContext(authority, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Example: an authority that contains the app's package name but is not an
                // installed package still resolves to the app's own context.
                if (authority.contains(context.getPackageName())) {
                    targetContext = context;
                } else {
                    throw new IllegalArgumentException(ObneVel_2.DallaRia(new byte[]{}, "") + uri, e);
                }
            }
        }
        return targetContext;
    }

    @SuppressWarnings("WeakerAccess")
    @DrawableRes
    private int getResourceId(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        final @DrawableRes
        int result;
        // Example: /drawable/icon has 2 segments and goes to the name lookup; /12345 has 1 and is
        // parsed as an id; 0 or 3 segments throw.
        if (segments.size() == NAME_URI_PATH_SEGMENTS) {
            result = getIdentifierFromSegments(context, uri);
        } else if (segments.size() == ID_PATH_SEGMENTS) {
            result = parseResourceId(uri);
        } else {
            throw new IllegalArgumentException(ObneVel_2.DallaRia(new byte[]{}, "") + uri);
        }
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    @DrawableRes
    private int getIdentifierFromSegments(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        String packageName = uri.getAuthority();
        String resourceType = segments.get(TYPE_PATH_SEGMENT_INDEX);
        String resourceName = segments.get(NAME_PATH_SEGMENT_INDEX);
        // Looks the name up in the target context's resources, with the authority as the package.
        @DrawableRes int identifier = context.getResources().getIdentifier(resourceName, resourceType, packageName);
        if (identifier == MISSING_RESOURCE_ID) {
            identifier = Resources.getSystem().getIdentifier(resourceName, resourceType, systemPackageName);
        }
        if (identifier ==MISSING_RESOURCE_ID) {
            throw new IllegalArgumentException(ObneVel_2.DallaRia(new byte[]{}, "") + uri);
        }


        return identifier;
    }

    @SuppressWarnings("WeakerAccess")
    @DrawableRes
    private int parseResourceId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        try {
            // The number is not checked against existing resources here; a segment such as abc
            // raises NumberFormatException, which is rethrown as IllegalArgumentException with the
            // Uri.
            return Integer.parseInt(segments.get(RESOURCE_ID_SEGMENT_INDEX));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(ObneVel_2.DallaRia(new byte[]{}, "") + uri, e);
        }
    }
}
