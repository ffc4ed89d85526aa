package velmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.game.GameActivity;
import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The Cocos2d-x bridge's lifecycle reaches the dispatcher (attribution resume/pause) and, when on, NetOpt.
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static List<String> adjustLogs() {
        return ShadowLog.getLogsForTag("Adjust").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theLifecycleReachesTheDispatcherAndNetOpt() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLog.clear(); // the app's own lifecycle callbacks already told the attribution bridge
        FeatureFlags.netOptEnabled = true;
        AdManager.getInstance().init(activity, new LogAdStatusListener(), activity.findViewById(android.R.id.content));

        AdManager.getInstance().onActivityResumed(activity);
        assertEquals("resumed GameActivity", NetOptCtrl.getInstance().activityEvent);
        assertTrue(SdkContext.foreground);
        AdManager.getInstance().onActivityPaused(activity);

        assertEquals(List.of("onResume", "onPause"), adjustLogs());
        FeatureFlags.netOptEnabled = false;
    }

    @Test
    public void withNetOptOffOnlyTheDispatcherHearsIt() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLog.clear();
        NetOptCtrl.getInstance().activityEvent = null;

        AdManager.getInstance().onActivityResumed(activity);
        AdManager.getInstance().onActivityDestroyed(activity);

        assertEquals(null, NetOptCtrl.getInstance().activityEvent);
        assertEquals(List.of("onResume"), adjustLogs());
    }
}
