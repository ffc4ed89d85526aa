/*
 * Checks that server time set on ServerTimeSync in seconds makes time.Clock report it in
 * milliseconds, within one second.
 */
package dalbeRio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {

    @Test
    public void theModelsClockAnswersTheServerTime() {
        // One hour ahead of the device clock, in whole seconds, so a match cannot come from local
        // time.
        int hourAhead = (int) (System.currentTimeMillis() / 1000) + 3600;

        ServerTimeSync.getInstance().setServerTime(hourAhead);

        assertEquals(hourAhead * 1000L, time.Clock.getInstance().currentTimeMillis(), 1000);
    }
}
