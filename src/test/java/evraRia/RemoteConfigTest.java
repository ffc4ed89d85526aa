/*
 * Feeds a response built field by field into ConfigManager and PriveRa.ConfigManager, then checks
 * the typed getters, the enable flag and what reaches AdjustContext and AppConfig. Because the
 * response objects are filled directly, no JSON parsing stands between the test and
 * handleResponse. The last test goes through the JSON entry points instead, with bad input, and
 * expects each caller's default back.
 */
package evraRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.appsflyer.DebugLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// A server config applied to the remote config manager: its values, and what it hands to the app config,
// attribution and the ads facade.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void anAppliedConfigAnswersTheGettersAndIsHandedOn() {
        // Config and Rate are inner classes, so each needs a Data instance to be created.
        Data.Config config = new Data().new Config();
        config.version = "7";
        // The values are strings, so the getters below must turn "false" and "0.5" into a boolean
        // and a float.
        config.values = Map.of("sound", "false", "volume", "0.5", "name", "neo");
        config.adjustEvents = Map.of("buy", Map.of("", "tok-buy"));
        config.appConfig = Map.of("", Map.of("sdk_key", "k-d1"));
        config.rewardedConfigFallback = Map.of("", Collections.emptyList()); // a unit would stop at Gson's hidden names
        config.threshold = new Data().new Rate();
        config.threshold.value = 0.3f;
        Data response = new Data();
        response.data = new Data.Wrapper();
        response.data.config = config;
        // Debug logging is on only while handleResponse runs, and the last assertion looks in
        // ShadowLog for the rewarded-units JSON logged in that window.
        DebugLog.setDebugEnabled(true);
        ConfigManager manager = new ConfigManager();
        manager.handleResponse(response);
        DebugLog.setDebugEnabled(false);

        assertFalse(manager.getBooleanValue("sound", true));
        assertEquals(0.5f, manager.getNumberValue("volume", 0f), 0f);
        assertEquals("neo", manager.getStringValue("name", ""));
        // A key absent from values returns the default the caller passes.
        assertEquals("none", manager.getStringValue("unknown", "none"));
        assertEquals(0.3f, manager.getThreshold(), 0f);
        assertEquals("tok-buy", m2lV9iU_calbero.AdjustContext.getEventTokens().get("buy"));
        assertEquals("k-d1", lTm9oir_calbero.AppConfig.getInstance().getAdParams().get("sdk_key"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("{\"\":[]}"))); // the rewarded units
    }

    @Test
    public void aFlagStoredAsTheNumberOneIsOn() {
        Data.Config config = new Data().new Config();
        config.version = "7";
        // The flag is stored as the double 1.0, not a boolean, and getEnableFunc still reads it as
        // on.
        config.values = Map.of("on", 1.0);
        Data response = new Data();
        response.data = new Data.Wrapper();
        response.data.config = config;
        ConfigManager manager = new ConfigManager();
        manager.handleResponse(response);

        assertTrue(manager.getEnableFunc("on"));
    }

    @Test
    public void aFlagStoredAsTheNumberOneIsOnInTheOtherConfigToo() {
        Data.Config config = new Data().new Config();
        config.values = Map.of("on", 1.0);
        // The same Data.Config is wrapped in the other manager's own response type, in its
        // TeTr9hI_calbero field.
        GQAQ4aK_calbero.RemoteConfigResponse response = new GQAQ4aK_calbero.RemoteConfigResponse();
        response.data = new GQAQ4aK_calbero.RemoteConfigResponse.ConfigData();
        response.data.TeTr9hI_calbero = config;
        PriveRa.ConfigManager other = new PriveRa.ConfigManager();
        other.handleResponse(response);

        assertTrue(other.getEnableFunc("on"));
    }

    @Test
    public void withoutACacheOrWithBadJsonTheDefaultsAnswer() {
        ConfigManager manager = new ConfigManager();
        // Bad JSON leaves getConfig null instead of throwing; each getter then answers its
        // default, and getEnableFunc, which takes none, answers false.
        manager.saveResponse("not json");
        assertNull(manager.getConfig());
        assertFalse(manager.getEnableFunc("sound"));
        assertTrue(manager.getBooleanValue("sound", true));
        assertEquals(4f, manager.getNumberValue("volume", 4f), 0f);
        PriveRa.ConfigManager other = new PriveRa.ConfigManager();
        // An unterminated object is the other manager's bad-JSON case.
        other.saveFromJson("{");
        assertNull(other.getConfig());
        assertEquals("none", other.getStringValue("name", "none"));
    }
}
