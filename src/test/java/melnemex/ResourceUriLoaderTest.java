/*
 * Decodes android.resource URIs through ResourceUriLoader against Robolectric's application
 * resources, once by type and name and once by numeric id, and expects an unknown name to throw.
 */
package melnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.game.R;
import com.appsflyer.glide.load.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Resource URIs, by type/name or by id, decode to the app's drawables: the eggsmerge placeholders (32x32).
@RunWith(RobolectricTestRunner.class)
public class ResourceUriLoaderTest {

    @Test
    public void decodesDrawableUrisByNameAndById() throws Exception {
        ResourceUriLoader loader = new ResourceUriLoader(RuntimeEnvironment.getApplication());
        Options options = new Options();
        Uri byName = Uri.parse("android.resource://com.android.game/drawable/eggsmergeprogress1");
        // Width and height are passed as 0, yet the drawable's intrinsic size still comes from the
        // resource: 32.
        Drawable named = (Drawable) loader.decode(byName, 0, 0, options).get();
        assertEquals(32, named.getIntrinsicWidth());
        // The id form puts the integer resource id where the type/name path was.
        Uri byId = Uri.parse("android.resource://com.android.game/" + R.drawable.eggsmergetop1);
        Drawable numbered = (Drawable) loader.decode(byId, 0, 0, options).get();
        assertEquals(32, numbered.getIntrinsicHeight());
        // decode works on this URI even though handles returns false for it.
        assertFalse(loader.handles(byName, options)); // the scheme it handles is hidden ("")
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownResourceNameIsRefused() throws Exception {
        // A name with no matching drawable throws IllegalArgumentException instead of returning an
        // empty result.
        new ResourceUriLoader(RuntimeEnvironment.getApplication()).decode(
                Uri.parse("android.resource://com.android.game/drawable/none"), 0, 0, new Options());
    }
}
