/*
 * Checks that the shared Gson from GsonHolder reads and writes Config.Meta by its serialized name,
 * and that Config.Settings.parse changes only the keys present in its JSON.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The field names are hidden; each decodes to "" here, so the JSON below uses that name.
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void gsonMapsAModelFieldByItsSerializedName() {
        Config.Meta meta = GsonHolder.getGson().fromJson("{\"\":\"title\"}", Config.Meta.class);

        assertEquals("title", meta.title);
        // Writing it back gives the same JSON, so the name maps in both directions.
        assertEquals("{\"\":\"title\"}", GsonHolder.getGson().toJson(meta));
    }

    @Test
    public void settingsParseKeepsTheCurrentValuesForAbsentKeys() throws Exception {
        Config.Settings settings = new Config().new Settings();
        settings.apiKey = "key";

        // A key other than the enabled one changes nothing, and apiKey keeps its value.
        settings.parse(null, new JSONObject("{\"other\":true}"));
        assertFalse(settings.enabled);
        assertEquals("key", settings.apiKey);

        settings.parse(null, new JSONObject("{\"\":true}"));
        assertTrue(settings.enabled);

        // A null JSON object is accepted and leaves enabled as it was.
        settings.parse(null, null);
        assertTrue(settings.enabled);
    }
}
