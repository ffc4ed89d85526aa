/*
 * Tests icon ads shown through IconAd and capped by ShowLimiter, with InteractiveAdManager's
 * listener turning each callback into a named event. show places the icon in the activity's
 * content view at the given position and size, and clicking it opens the info's url as the data of
 * a started activity. Shows are counted in prefs under the limiter's key, so a new limiter built
 * with the same key sees them. Unknown ids and icons without a page produce no events.
 */
package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.android.game.GameActivity;

import interactive.InteractiveAdListener;
import interactive.InteractiveAdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The "newbyear" icon ads. Their config keys are hidden (""), so the icon here is filled in by hand.
@RunWith(RobolectricTestRunner.class)
public class IconAdTest {
    /**
     * Filled by the listener set in start(); JUnit builds a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        InteractiveAdManager.getInstance().setListener(new InteractiveAdListener() {
            // onStore is recorded as "reward" and onBox as "dismiss", so the click test expects
            // neither.
            public void onImpression(String json) { events.add("impression"); }
            public void onClick(String json) { events.add("click"); }
            public void onStore(String json) { events.add("reward"); }
            public void onBox(String json) { events.add("dismiss"); }
        });
    }

    @Test
    public void iconShowsItsImageAndOpensItsLinkWhenClicked() {
        IconAd ad = new IconAd();
        ad.info = new AdInfo();
        ad.info.id = "egg";
        ad.info.type = ""; // the hidden link type
        ad.info.url = "https://example.com/egg";
        ad.info.imageUrl = "android.resource://com.android.game/drawable/eggsmergetop3";
        // This limiter uses a key of its own and is reset, so counts left by earlier runs cannot
        // block the show.
        ad.limiter = new ShowLimiter(activity, "egg-f5");
        ad.limiter.reset();
        // The asserts below show the third number is the left edge (x 10) and the second the
        // height (48).
        ad.show(activity, 64, 48, 10, 20);
        assertEquals(10f, ad.icon.getX(), 0f);
        assertEquals(48, ad.icon.getLayoutParams().height);
        assertNotNull(((ImageView) ad.icon.getChildAt(0)).getDrawable());
        ad.icon.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/egg", opened.getDataString());
        assertEquals(List.of("impression", "click"), events);
        // A fresh limiter capped at one show already refuses, proving the show above was stored in
        // prefs.
        ShowLimiter capped = new ShowLimiter(activity, "egg-f5"); // the show was counted in the prefs
        capped.setMaxCount(1);
        assertFalse(capped.canShow());
    }

    @Test
    public void iconShownOnAnotherScreenAppearsThere() {
        IconAd ad = new IconAd();
        ad.info = new AdInfo();
        ad.info.id = "egg2";
        ad.show(activity, 64, 48, 10, 20);
        // Showing the same ad on a second live activity moves the icon into that activity's
        // content view, two parents up from the icon.
        Activity next = Robolectric.buildActivity(GameActivity.class).setup().get(); // the first one stays alive
        ad.show(next, 64, 48, 30, 40);
        assertSame(next.findViewById(android.R.id.content), ad.icon.getParent().getParent());
    }

    @Test
    public void showCapAndIntervalHoldAcrossLimiters() {
        // With a cap of 2 and one show recorded, an interval of 60 still blocks the next show,
        // while -1 lets it through.
        ShowLimiter limiter = new ShowLimiter(activity, "cap-f5");
        limiter.reset();
        limiter.setMaxCount(2);
        limiter.recordShow();
        limiter.setInterval(60);
        assertFalse(limiter.canShow()); // within the interval
        limiter.setInterval(-1);
        assertTrue(limiter.canShow());
        limiter.recordShow();
        // A second limiter on the same key sees both recorded shows and refuses at a cap of 2
        // until reset clears the stored count.
        ShowLimiter again = new ShowLimiter(activity, "cap-f5");
        again.setMaxCount(2);
        assertFalse(again.canShow());
        again.reset();
        assertTrue(again.canShow());
    }

    @Test
    public void unknownOrPagelessIconsDoNothing() {
        // The config's keys read as "", so this registers an entry "n1"; "none" matches no icon,
        // and n1 has no page to open, hide or close.
        InteractiveAdManager.getInstance().parse("{\"\":{\"\":[{\"\":\"n1\"}]}}");
        InteractiveAdManager.getInstance().show(activity, "none", 0, 0, 64, 64);
        InteractiveAdManager.getInstance().openInteractive("n1"); // no H5 page yet
        InteractiveAdManager.getInstance().hideInteractive("n1");
        InteractiveAdManager.getInstance().close("n1");
        assertTrue(events.isEmpty());
    }
}
