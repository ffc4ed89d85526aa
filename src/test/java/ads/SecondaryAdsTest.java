/*
 * Drives the game's secondary ad networks under Robolectric through the Ads facade and the
 * managers behind it: AdFly and OkSpin icons placed on the activity's content view, MAX's loaded
 * rewarded ad answering in place of AdFly's, a MAX retry after a failed load, RX rewarded
 * readiness, OkSpin's interactive show cap, and OkSpinProvider's table operations through the
 * ContentResolver. Each test starts from a fresh GameActivity, with the SDKs started and the
 * facade bound to it. Main-looper work runs only when idle() or idleFor is called, so each step
 * that posts work is followed by one.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adfly.sdk.interactive.InteractiveAdView;
import com.jalvivik.ok.gp.utils.provider.OkSpinProvider;
import drasalin.MediatedInterstitial;
import drasalin.RewardedAd;
import drasalin.RxRewardedVideoAd;
import drasalin.SpinIconAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// AdFly, RX and OkSpin through the icon-ads facade (ads.Ads). The param keys are hidden (""), so the
// one value "k" reaches every SDK; managers are singletons, so each test uses its own spaces and units.
@RunWith(RobolectricTestRunner.class)
public class SecondaryAdsTest {
    /**
     * Callback names in arrival order, filled by the listeners the tests build.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // The preferences handle is a static field that outlives each test, so it is set to null
        // by reflection before the SDKs start.
        java.lang.reflect.Field prefs = cyreTor.CommonUtils.class.getDeclaredField("preferences");
        prefs.setAccessible(true);
        prefs.set(null, null); // the uid shares the prefs key "" with other modules' hidden keys
        app = RuntimeEnvironment.getApplication();
        // setup() creates, starts and resumes the activity, so it has a content view for the icons
        // to go on.
        activity = Robolectric.buildActivity(com.android.game.GameActivity.class).setup().get();
        // Any main-looper work initSdk posts runs in idle() before init binds the facade to the
        // activity.
        Ads.initSdk(app, Map.of("", "k"), false);
        idle();
        Ads.init(activity);
    }

    @Test
    public void adFlyIconShowsWhereTheGameAsksAndHides() {
        // x 10 and y 20, as the asserts check, then 120 and 90 and a false flag.
        Ads.adFlyShowIconAd("fly-1", 10, 20, 120, 90, false);
        // The icon is the first InteractiveAdView found depth-first under the content view.
        View icon = find(activity.findViewById(android.R.id.content), InteractiveAdView.class);
        assertEquals(10f, icon.getX(), 0);
        assertEquals(20f, icon.getY(), 0);
        Ads.adFlyHideIconAd("fly-1");
        // Hiding sets the icon's parent to GONE and leaves the icon in place.
        assertEquals(View.GONE, ((View) icon.getParent()).getVisibility());
    }

    @Test
    public void adFlyIconShowsOnTheScreenTheAdsWereLastInitWith() {
        Ads.adFlyShowIconAd("fly-2", 10, 20, 120, 90, false);
        Activity next = Robolectric.buildActivity(com.android.game.GameActivity.class).setup().get();
        Ads.init(next);
        Ads.adFlyShowIconAd("fly-2", 10, 20, 120, 90, false);
        // The same unit shown after init with a new activity lands on that activity's content
        // view.
        assertNotNull(find(next.findViewById(android.R.id.content), InteractiveAdView.class));
    }

    @Test
    public void rewardedConfigAsksAdFlyAndMaxStandsIn() throws Exception {
        // MAX's unit is loaded first, so it has an ad ready when the rewarded config turns to
        // AdFly.
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-f2");
        Ads.setRewardedConfig(new JSONArray("[{\"\": \"\"}]")); // AdFly, the first network initSdk starts
        idle();
        // AdFly's load is held back (its network check asks for a hidden system service name), not MAX's
        assertFalse(Ads.hasRewardedVideoAd("chest"));
        // MAX holds a loaded ad for this placement.
        assertTrue(RewardedAdManager.getInstance().hasRewardedVideo("chest"));
        Ads.showRewardedVideoAd("chest");
        assertFalse(RewardedAdManager.getInstance().hasRewardedVideo("chest")); // MAX's ad, shown in its place
    }

    @Test
    public void aFailedMaxRewardedLoadRetriesASecondLater() {
        // This unit's first load fails with "no fill", so only the retry's load can fill it.
        com.applovin.sdk.AppLovinSdk.failLoads("rw-s7", 1, "no fill");
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("rw-s7");
        // Half a second is past the failure but short of the one-second retry delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(RewardedAdManager.getInstance().hasRewardedVideo("chest")); // no reload at once
        // Another second brings the clock to 1.5 s, past the retry, whose load fills.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(RewardedAdManager.getInstance().hasRewardedVideo("chest"));
    }

    @Test
    public void rxRewardedIsNotReadyWhileItsLoadIsHeldBack() {
        // A rewarded ad made directly, outside the facade.
        RewardedAd ad = new RxRewardedVideoAd(app, "rx-rw");
        ad.setListener(rewardedRecorder());
        assertFalse(ad.isReady());
        // Showing an ad that is not ready sends no listener callback, even after the looper runs.
        ad.showAd("level");
        idle();
        assertEquals(List.of(), events);
    }

    @Test
    public void okSpinIconLoadsShowsAtItsPlaceAndHides() {
        assertFalse(Ads.okSpinIsIconReady("spin-3"));
        Ads.okSpinLoadIconAd("spin-3");
        // The icon is ready only once the load's posted work has run.
        idle();
        assertTrue(Ads.okSpinIsIconReady("spin-3"));
        Ads.okSpinShowIconAd("spin-3", 10, 20, 100, 80);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon layer is added as the content view's last child, with the icon as its first
        // child.
        View icon = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0); // the icon layer
        assertEquals(10f, icon.getX(), 0);
        assertEquals(20f, icon.getY(), 0);
        // The width and height passed to the show call become the icon's layout params.
        assertEquals(100, icon.getLayoutParams().width);
        assertEquals(80, icon.getLayoutParams().height);
        Ads.okSpinHideIconAd("spin-3");
        // Unlike AdFly's icon, which is only hidden, this one is taken out of its layer.
        assertNull(icon.getParent());
    }

    @Test
    public void okSpinIconShowsOnTheScreenTheAdsWereLastInitWith() {
        Ads.okSpinLoadIconAd("spin-5");
        idle();
        Ads.okSpinShowIconAd("spin-5", 10, 20, 100, 80);
        Activity next = Robolectric.buildActivity(com.android.game.GameActivity.class).setup().get();
        Ads.init(next);
        Ads.okSpinShowIconAd("spin-5", 10, 20, 100, 80);
        ViewGroup content = next.findViewById(android.R.id.content);
        // The new activity's layer holds exactly one icon.
        assertEquals(1, ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildCount()); // the icon layer
    }

    @Test
    public void interactiveOpenCountsTowardsTheIconAdsShowCap() {
        SpinIconAd ad = new SpinIconAd(app, "cap-4"); // takes the OkSpin callbacks
        // With a loop limit of 1, a single show reaches the cap.
        ad.setLoopLimit(1);
        ad.setAdListener(new drasalin.AdListener() {
            public void onAdClicked(MediatedInterstitial a) { events.add("click"); }
            public void onAdShown(MediatedInterstitial a) { events.add("open"); }
            public void onAdClosed(MediatedInterstitial a) { events.add("close"); }
        });
        // The interactive unit is ready without any load call.
        assertTrue(Ads.okSpinIsInteractiveReady("free-4"));
        assertFalse(ad.isLimited());
        Ads.okSpinOpenInteractive("free-4");
        idle();
        // Open and close reach the SpinIconAd listener in that order, with no click.
        assertEquals(List.of("open", "close"), events);
        // The interactive open counted as the one show allowed, so the icon ad is now limited.
        assertTrue(ad.isLimited());
    }

    @Test
    public void okSpinProviderStoresRowsThroughTheResolver() {
        ContentResolver resolver = app.getContentResolver();
        // The provider URI names the table "spins".
        Uri table = OkSpinProvider.buildUri(app, "spins");
        // The "execSQL" call runs raw SQL and reports success as code 0 in the returned Bundle.
        Bundle created = resolver.call(table, "execSQL", "CREATE TABLE spins (id INTEGER PRIMARY KEY, name TEXT UNIQUE, n INTEGER)", null);
        assertEquals(0, created.getInt("code"));
        ContentValues row = new ContentValues();
        row.put("name", "a");
        row.put("n", 1);
        // The new row's id, 1, comes back as the inserted URI's last segment.
        assertEquals("1", resolver.insert(table, row).getLastPathSegment());
        row.put("n", 2);
        // One row matches name "a", so its n becomes 2.
        assertEquals(1, resolver.update(table, row, "name = ?", new String[]{"a"}));
        Bundle pair = new Bundle();
        pair.putString("name", "b");
        pair.putInt("n", 3);
        // insertOrUpdate takes the table name as its argument; "b" is a new name, so a row is
        // inserted and id 2 is returned.
        assertEquals(2, resolver.call(table, "insertOrUpdate", "spins", pair).getLong("id"));
        // Sorted by name: row "a" with n 2 comes first, then "b".
        try (Cursor c = resolver.query(table, new String[]{"name", "n"}, null, null, "name")) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(1));
            assertTrue(c.moveToNext());
            assertEquals("b", c.getString(0));
        }
        // A null selection deletes both rows and returns their count.
        assertEquals(2, resolver.delete(table, null, null));
    }

    @Test
    public void okSpinProviderFailedDeleteLeavesTheDatabaseFreeForWriters() throws Exception {
        // Deleting from a table that does not exist reports -1.
        assertEquals(-1, app.getContentResolver().delete(OkSpinProvider.buildUri(app, "missing"), null, null));
        // The writer can only finish if the failed delete left no transaction open.
        assertTrue(insertsFromAnotherThread("after_delete"));
    }

    @Test
    public void okSpinProviderFailedUpdateLeavesTheDatabaseFreeForWriters() throws Exception {
        Uri table = OkSpinProvider.buildUri(app, "after_update");
        app.getContentResolver().call(table, "execSQL", "CREATE TABLE after_update (n INTEGER)", null);
        ContentValues row = new ContentValues();
        row.put("unknown", 1);
        // Updating a column the table lacks fails with -1.
        assertEquals(-1, app.getContentResolver().update(table, row, null, null));
        assertTrue(insertsFromAnotherThread("after_update"));
    }

    // a writer on another thread, which waits as long as this thread holds the database in a transaction
    private boolean insertsFromAnotherThread(String name) throws InterruptedException {
        Uri table = OkSpinProvider.buildUri(app, name);
        ContentValues row = new ContentValues();
        row.put("n", 1);
        // A one-slot array lets the lambda hand its result back to this thread.
        Uri[] inserted = new Uri[1];
        Thread writer = new Thread(() -> {
            app.getContentResolver().call(table, "execSQL", "CREATE TABLE IF NOT EXISTS " + name + " (n INTEGER)", null);
            inserted[0] = app.getContentResolver().insert(table, row);
        });
        // A daemon thread, so a writer still blocked after the timeout does not keep the JVM
        // alive.
        writer.setDaemon(true);
        writer.start();
        // join waits at most five seconds; a writer still blocked leaves inserted[0] null, and the
        // method returns false.
        writer.join(5000);
        return inserted[0] != null;
    }

    private drasalin.RewardedAdListener rewardedRecorder() {
        return new drasalin.RewardedAdListener() {
            public void onAdClicked(RewardedAd a) { events.add("click"); }
            public void onAdShown(RewardedAd a) { events.add("show"); }
            public void onAdRewarded(RewardedAd a) { events.add("rewarded"); }
            public void onAdClosed(RewardedAd a) { events.add("closed"); }
        };
    }

    /**
     * Depth-first search of the view tree that returns the first view of the type, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
