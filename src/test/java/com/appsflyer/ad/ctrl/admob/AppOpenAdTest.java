package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.GameActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The AdMob app-open ad: it loads once the manager starts on the app in the foreground and shows each time
// the app comes back to the foreground (the unit id sits under the hidden key "").
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private ActivityController<GameActivity> game;

    private void start(String unit) {
        game = Robolectric.buildActivity(GameActivity.class).setup();
        AdmobAppOpenAdManager.getInstance().init(RuntimeEnvironment.getApplication(), Map.of("", unit));
        idle(0);
    }

    private void backgroundAndForeground() {
        game.pause().stop();
        idle(1000);
        game.restart().resume();
        idle(0);
    }

    @Test
    public void showsTheLoadedAdWhenTheAppComesToTheForeground() {
        start("app-open-f1");
        assertFalse(AppOpenAd.closeAd());
        backgroundAndForeground();
        assertTrue(AppOpenAd.closeAd()); // dismissed: the next ad loads for the next foreground
        backgroundAndForeground();
        assertTrue(AppOpenAd.closeAd());
    }

    @Test
    public void withoutALoadedAdTheForegroundOnlyLoadsOne() {
        AppOpenAd.failLoads(1, "no fill");
        start("app-open-f1-fail");
        backgroundAndForeground();
        assertFalse(AppOpenAd.closeAd());
        backgroundAndForeground();
        assertTrue(AppOpenAd.closeAd());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
