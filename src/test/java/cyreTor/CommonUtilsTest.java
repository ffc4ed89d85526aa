/*
 * Tests static helpers in CommonUtils and their counterparts in PrefsUtil and AppUtils on the
 * Robolectric application. It covers typed pref writes and reads, percentage rolls, dp-to-px
 * scaling, finding and launching installed apps, metadata lookup, and HTTP helpers that return
 * null on failure.
 */
package cyreTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.android.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import WelreTo.AppUtils;
import util.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedPrefsRoundTripAndDefaultWithoutContext() {
        // Each value type is written and then read back with a default of the same type.
        CommonUtils.putAndCommitKey(context, "int", 7);
        CommonUtils.putAndCommitKey(context, "long", 1L << 40);
        CommonUtils.putAndCommitKey(context, "float", 1.5f);
        CommonUtils.putAndCommitKey(context, "string", "value");
        CommonUtils.putAndCommitKey(context, "bool", true);

        assertEquals(7, CommonUtils.getByKey(context, "int", 0));
        assertEquals(1L << 40, CommonUtils.getByKey(context, "long", 0L));
        assertEquals(1.5f, CommonUtils.getByKey(context, "float", 0f), 0f);
        assertEquals("value", CommonUtils.getByKey(context, "string", ""));
        assertTrue(CommonUtils.getByKey(context, "bool", false));
        // A key that was never written returns the given default, 3.
        assertEquals(3, CommonUtils.getByKey(context, "missing", 3));

        // With a null context the write is skipped and the read returns the default 4, while the
        // stored 7 is untouched.
        CommonUtils.putAndCommitKey(null, "int", 9);
        assertEquals(4, CommonUtils.getByKey(null, "int", 4));
        assertEquals(7, CommonUtils.getByKey(context, "int", 0));
    }

    @Test
    public void hitProbabilityFollowsThePercentage() {
        // 100 always hits and 0 never does; 1 is checked over many rolls.
        assertTrue(CommonUtils.isHitProbability(100));
        assertFalse(CommonUtils.isHitProbability(0));
        int hits = 0;
        for (int i = 0; i < 100000; i++) {
            if (CommonUtils.isHitProbability(1)) hits++;
        }
        // 1% of 100000 is 1000 (standard deviation about 31)
        assertTrue("hits " + hits, hits > 800 && hits < 1200);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxScalesByDensity() {
        // xhdpi has a density of 2.0, so 10 dp gives 20 px in both helpers.
        assertEquals(20, CommonUtils.dpToPx(context, 10));
        assertEquals(20, PrefsUtil.dpToPx(context, 10));
    }

    @Test
    public void appsAreFoundAndOpenedByTheirLauncher() {
        assertTrue(CommonUtils.checkAppInstalled(context, context.getPackageName()));
        assertFalse(CommonUtils.checkAppInstalled(context, "no.such.app"));

        // Opening this app's own package starts its launcher activity, GameActivity, and an
        // unknown package starts nothing.
        CommonUtils.openApp(context, context.getPackageName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        CommonUtils.openApp(context, "no.such.app");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void absentMetaDataAndNoContextGiveEmptyText() {
        assertEquals("", CommonUtils.getMetaData(context, "absent"));
        assertEquals("", CommonUtils.getNetString(null));
    }

    @Test
    public void httpFailuresGiveNull() {
        // Nothing listens on port 1 of localhost, so both get and post return null instead of
        // throwing; a malformed URL also gives null.
        assertNull(CommonUtils.getHttp("http://127.0.0.1:1/"));
        assertNull(CommonUtils.postHttp("http://127.0.0.1:1/", "a=1"));
        assertNull(AppUtils.postHttp("not a url", "a=1"));
    }
}
