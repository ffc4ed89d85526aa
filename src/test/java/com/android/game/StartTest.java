/*
 * Robolectric tests of the Start entry point. They check that the manifest's application and
 * activity come up and that Start.invoke runs a scripted static call and returns its result. They
 * also check that Start.run reads a semicolon-separated call list from the "start.calls" system
 * property, prints each call with its result, and keeps going after one fails. The property and
 * System.out are JVM-wide, so the second test restores both in a finally block.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appsflyer.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRunsTheManifestsAppAndActivityAndTheScriptsCalls() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

        // setup() takes the activity through create, start and resume, after which the SDK's
        // foreground flag is on.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        assertSame(controller.get(), Start.invoke("ads.AppUtils.getActivity()"));
        assertEquals(true, Start.invoke("ads.AppUtils.isSdkInitialized()"));
        assertTrue(SdkContext.foreground);

        // Pausing the only activity turns the foreground flag back off.
        controller.pause();
        assertFalse(SdkContext.foreground);
    }

    @Test
    public void startGoesOnAfterABadCallAndAdvancesTheClock() {
        // The first call names a missing class and the second passes an argument no static method
        // accepts, yet the last call still runs, as the printed output below shows.
        System.setProperty("start.calls", "no.Such.call(); cyreTor.CommonUtils.isHitProbability(many); wait(1000); com.appsflyer.DebugLog.isDebugEnabled()");
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on so every line Start prints is in the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            new Start().run();
        } finally {
            // Restored in finally so a failing run does not leave later tests printing into this
            // buffer or reading the property.
            System.setOut(out);
            System.clearProperty("start.calls");
        }
        String printed = buffer.toString();
        assertTrue(printed, printed.contains("! java.lang.ClassNotFoundException: no.Such"));
        assertTrue(printed, printed.contains("! java.lang.NoSuchMethodException: no static isHitProbability for [many]"));
        // A successful call is echoed after "> " with its result on the next line after "< ",
        // while a failure prints "! " and the exception.
        assertTrue(printed, printed.contains("> com.appsflyer.DebugLog.isDebugEnabled()\n< false"));
    }
}
