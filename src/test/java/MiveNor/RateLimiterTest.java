/*
 * Checks RateLimiter's count and time limits, including that a count persists across instances
 * built with the same context and name.
 */
package MiveNor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void refusesPastItsCountKeepsItAndAllowsAgainAfterReset() {
        RateLimiter limiter = new RateLimiter(context, "count");
        // Limit 2: one increment leaves it allowed, the second refuses.
        limiter.setCountLimit(2);
        limiter.increment();
        assertTrue(limiter.isAllowed());
        limiter.increment();
        assertFalse(limiter.isAllowed());

        // A new instance with the same name starts refused, so the count is stored rather than
        // held per object.
        RateLimiter again = new RateLimiter(context, "count");
        again.setCountLimit(2);
        assertFalse(again.isAllowed());
        again.reset();
        assertTrue(again.isAllowed());
        // After the reset, even an instance with no limit set reads as allowed.
        assertTrue(new RateLimiter(context, "count").isAllowed());
    }

    @Test
    public void refusesWithinItsTimeLimitOnly() throws InterruptedException {
        RateLimiter limiter = new RateLimiter(context, "time");
        limiter.setTimeLimit(1);
        assertTrue(limiter.isAllowed());
        limiter.increment();
        // Refused right after an increment; 1100 ms later it is allowed again under a time limit
        // of 1.
        assertFalse(limiter.isAllowed());
        Thread.sleep(1100);
        assertTrue(limiter.isAllowed());
    }

    @Test
    public void withoutLimitsEverythingIsAllowed() {
        RateLimiter limiter = new RateLimiter(context, "none");
        for (int i = 0; i < 5; i++) {
            limiter.increment();
        }
        assertTrue(limiter.isAllowed());
    }
}
