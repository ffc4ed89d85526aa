package seltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.appsflyer.FeatureFlags;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import model.Plan;
import model.ServerModels;
import model.UserInfo;
import util.PrefsUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelteRaManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configDecidesTheSwitchPersistsAndPushesIt() throws Exception {
        FeatureFlags.netOptEnabled = true;
        ServerModels.NetworkConfig net = new ServerModels.NetworkConfig();
        net.uid = 7;
        net.selteRaConfig = new UserInfo.NetworkSettings();
        net.selteRaConfig.put("host", "h");
        NetConfigManager.getInstance().setNetworkConfig(net);

        SelteRaManager manager = new SelteRaManager();
        Plan.Settings config = new Plan().new Settings();
        config.enabled = true;
        manager.applyConfig(config, null);
        assertTrue(manager.isEnabled());
        assertTrue(PrefsUtil.getByKey(context, "", false));
        assertEquals("{\"host\":\"h\"}", NetOptCtrl.getInstance().selteRaConfig);
        assertEquals("7", NetOptCtrl.getInstance().uid);

        // An unknown key leaves the switch as it was; the hidden flag ("" here) turns it off.
        manager.applyConfig(new Plan().new Settings(), new JSONObject("{\"other\":false}"));
        assertTrue(manager.isEnabled());
        manager.applyConfig(new Plan().new Settings(), new JSONObject("{\"\":false}"));
        assertFalse(manager.isEnabled());
        assertFalse(PrefsUtil.getByKey(context, "", true));
        assertEquals("", NetOptCtrl.getInstance().selteRaConfig);
    }

    @Test
    public void withoutConfigTheCacheOrElseTheDeviceIdDecides() throws Exception {
        // No cache: PrefsUtil keeps an earlier test's prefs, so it gets this test's (empty) ones.
        Field prefs = PrefsUtil.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        SelteRaManager manager = new SelteRaManager();
        assertFalse(manager.isEnabled());
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.adid = "adid";
        Adjust.setAttribution(attribution);
        assertTrue(manager.isEnabled());
        PrefsUtil.putAndCommitKey(context, "", false);
        assertFalse(manager.isEnabled());
        Adjust.setAttribution(new AdjustAttribution());
    }
}
