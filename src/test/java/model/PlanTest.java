/*
 * Tests Plan.Settings.merge and Plan.Offer.isValid. merge copies from the other settings only the
 * fields it has set, and an optional JSON flag overrides enabled. isValid reads durationSeconds as
 * an absolute epoch time in seconds, with zero meaning no expiry.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Test
    public void mergeTakesOnlyTheValuesTheOtherSettingsSet() throws Exception {
        Plan plan = new Plan();
        Plan.Settings current = plan.new Settings();
        current.priority = 4;
        current.weight = 0.5f;
        current.ratio = 0.2f;
        Plan.Settings other = plan.new Settings();
        List<Plan.Offer> offers = new ArrayList<>();
        other.offers = offers;
        other.enabled = true;

        // other leaves priority, weight and ratio at their defaults, so current keeps 4, 0.5 and
        // 0.2, while offers and enabled are taken from other.
        current.merge(other, null);
        // The list object itself is taken, not a copy.
        assertSame(offers, current.offers);
        assertEquals(4, current.priority);
        assertEquals(0.5f, current.weight, 0f);
        assertEquals(0.2f, current.ratio, 0f);
        assertTrue(current.enabled);

        // The JSON's flag (under the hidden key, "" here) wins over the other settings'.
        current.merge(other, new JSONObject("{\"\":false}"));
        assertFalse(current.enabled);
    }

    @Test
    public void offerExpiresAtItsTimeUnlessZero() {
        Plan.Offer offer = new Plan().new Offer();
        // A new offer has durationSeconds 0 and counts as valid.
        assertTrue(offer.isValid());

        long nowSeconds = System.currentTimeMillis() / 1000;
        // An hour after now, in epoch seconds, is still valid; one second before now has expired.
        offer.durationSeconds = (int) (nowSeconds + 3600);
        assertTrue(offer.isValid());
        offer.durationSeconds = (int) (nowSeconds - 1);
        assertFalse(offer.isValid());
    }
}
