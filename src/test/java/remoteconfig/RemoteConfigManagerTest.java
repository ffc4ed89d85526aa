package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.FeatureFlags;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import core.SelteRaController;
import model.Plan;
import model.UserInfo;
import util.PrefsUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Plan plan = new Plan();

    @Test
    public void configAndSessionMergeDecideTheSwitchPersistAndPushIt() throws Exception {
        FeatureFlags.netOptEnabled = true;
        // All prefs keys are hidden ("" here): the stored id is read from that key first.
        PrefsUtil.putAndCommitKey(context, "", "");
        UserInfo.Profile profile = new UserInfo.Profile();
        profile.uid = "42";
        profile.networkConfig = new UserInfo.NetworkSettings();
        profile.networkConfig.put("host", "h");
        UserDataManager.getInstance().setData(profile);

        RemoteConfigManager manager = new RemoteConfigManager();
        Plan.Settings config = plan.new Settings();
        config.enabled = true;
        config.ratio = 30f;
        manager.onConfigUpdate(config, null);
        assertTrue(manager.isEnabled());
        assertEquals(30f, manager.getPercentage(), 0f);
        assertTrue(SelteRaController.getInstance().enabled);
        assertTrue(PrefsUtil.getByKey(context, "", false));
        assertEquals("{\"host\":\"h\"}", NetOptCtrl.getInstance().selteRaConfig);
        assertEquals("42", NetOptCtrl.getInstance().uid);

        // A session without the payload key keeps its settings; later updates merge into it.
        Plan.Holder session = plan.new Holder();
        session.settings = plan.new Settings();
        manager.onSessionUpdate(session, new JSONObject("{\"other\":{}}"));
        Plan.Settings update = plan.new Settings();
        update.ratio = 50f;
        // A flag that is no boolean is skipped: the switch stays on.
        manager.onConfigUpdate(update, new JSONObject("{\"\":\"bad\"}"));
        assertTrue(manager.isEnabled());
        assertEquals(50f, manager.getPercentage(), 0f);
        assertEquals(50f, manager.getSession().settings.ratio, 0f);

        manager.onConfigUpdate(plan.new Settings(), new JSONObject("{\"\":false}"));
        assertFalse(manager.isEnabled());
        assertFalse(SelteRaController.getInstance().enabled);
        assertFalse(PrefsUtil.getByKey(context, "", true));
        assertEquals("", NetOptCtrl.getInstance().selteRaConfig);
    }
}
