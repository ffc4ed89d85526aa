/*
 * Checks that starting the application fills every static context holder with the same Application
 * and gives AppUtils a handler on the main looper. SdkContext.init copies the app's debuggable
 * flag into LogUtil each time it runs. DebugLog and LogUtil each write to the Android log only
 * while their own debug switch is on.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import WelreTo.AppContextHolder;
import util.AppContext;
import util.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    @Test
    public void theApplicationSetsEveryContextHolder() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, SdkContext.getContext());
        assertSame(app, AppContextHolder.getContext());
        assertSame(app, AppContext.getContext());
        assertSame(app, ads.AppUtils.getContext());
        assertSame(Looper.getMainLooper(), ads.AppUtils.getHandler().getLooper());
        assertFalse(AppContext.isTestMode());
    }

    @Test
    public void theLogFollowsTheAppsDebuggableFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set on the live ApplicationInfo and init is called again, so LogUtil follows
        // the current flag, not the one seen at startup.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SdkContext.init(app);
        assertTrue(LogUtil.isDebug());

        // Clearing with &= ~ leaves every other application flag as it was.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        SdkContext.init(app);
        assertFalse(LogUtil.isDebug());
    }

    @Test
    public void logsAreWrittenOnlyWhileDebugIsOn() {
        DebugLog.setDebugEnabled(false);
        DebugLog.e("tag", "hidden");
        // Both switches are off, so neither the error line nor the debug line reaches the log.
        LogUtil.setDebug(false);
        LogUtil.d("tag", "hidden");
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());

        DebugLog.setDebugEnabled(true);
        assertTrue(DebugLog.isDebugEnabled());
        DebugLog.e("tag", "shown");
        LogUtil.setDebug(true);
        LogUtil.d("tag", "shown too");
        // Both switches are turned off again so later tests in the same JVM start with logging
        // off.
        DebugLog.setDebugEnabled(false);
        LogUtil.setDebug(false);

        assertEquals(2, ShadowLog.getLogsForTag("tag").size());
        // DebugLog.e logs at ERROR level and comes first, and LogUtil.d's message comes second.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("tag").get(0).type);
        assertEquals("shown too", ShadowLog.getLogsForTag("tag").get(1).msg);
    }
}
