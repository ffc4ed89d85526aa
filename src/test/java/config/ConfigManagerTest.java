/*
 * Tests the ConfigManager singleton. init takes the decoded defaults and the tags from ConfigTags,
 * and a cached appId does not replace them. saveCache skips an empty config, while overwriteCache
 * stores whatever it is given. The stored string is read back with PrefsUtil under the key "".
 */
package config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PrefsUtil;

// The config's keys are hidden and read as "" here: cached values cannot override the defaults.
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void initTakesTheDecodedDefaultsAndTheTags() {
        // The tags are set on the static field before init, which reads them into the manager.
        com.appsflyer.ConfigTags.tags = new String[] {"tag"};
        ConfigManager.getInstance().saveCache("{\"appId\":\"cached\"}");

        ConfigManager.getInstance().init();

        // The cached "cached" appId does not override the default, which reads as empty.
        assertEquals("", ConfigManager.getInstance().getAppId());
        assertEquals("", ConfigManager.getInstance().getCampaignId());
        assertNull(ConfigManager.getInstance().getExtraParams());
        assertArrayEquals(new String[] {"tag"}, ConfigManager.getInstance().getTags());
    }

    @Test
    public void saveKeepsTheCacheForAnEmptyConfigAndOverwriteDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().saveCache("{\"a\":\"1\"}");
        // saveCache("") leaves the earlier value in place, while overwriteCache("") below replaces
        // it with the empty string.
        ConfigManager.getInstance().saveCache("");
        assertEquals("{\"a\":\"1\"}", PrefsUtil.getByKey(context, "", ""));

        ConfigManager.getInstance().overwriteCache("");
        assertEquals("", PrefsUtil.getByKey(context, "", ""));
    }
}
