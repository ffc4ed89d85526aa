/*
 * Loads a Google Mobile Ads app open ad and shows it each time the process comes to the
 * foreground. The constructor registers for activity callbacks and for ProcessLifecycleOwner
 * events. The activity callbacks keep currentActivity on the latest started or resumed activity.
 * The process ON_START event calls showAdIfAvailable, which shows a held ad on that activity or
 * calls fetchAd to load one into appOpenAd. On dismissal or a failed show the ad is cleared and
 * another load starts. Showing and clicks are reported through EventTracker.logAd, and recycle
 * detaches both hooks.
 */
package com.appsflyer.ad.ctrl.admob;

import tracker.EventTracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Unit passed to AppOpenAd.load; recycle empties it, after which fetchAd returns without
     * loading.
     */
    private String adUnitId = "";
    /**
     * Holds at most one loaded, unshown ad, set by the load callback and set back to null on
     * dismissal or a failed show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application myApplication;

    /**
     * The activity the ad is shown on; it is cleared only when that same activity is destroyed.
     */
    private Activity currentActivity;

    /**
     * Static, so it is shared by every instance: while any instance's ad is on screen, none shows
     * another. It turns true in onAdShowedFullScreenContent and false only on dismissal.
     */
    private static boolean isShowingAd = false;

    private static String TAG = ObneVel.ObneVel_2.DallaRia(
        new byte[] {      },
        "");

    /**
     * Nothing is loaded here; the first load comes from the process ON_START event, when
     * showAdIfAvailable finds no ad and calls fetchAd.
     */
    public AdmobAppOpenAd(Application myApplication, String adUnitId) {
        this.adUnitId = adUnitId;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Ignores an empty or unchanged id. A new id affects only later loads, so an ad already held
     * from the old unit is still shown first.
     */
    public void updateUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            return;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
    }

    /**
     * Emptying the id turns fetchAd into an early return. Both hooks are detached, while a held ad
     * and currentActivity stay as they are, and any exception from removing the observer is
     * ignored.
     */
    public void recycle() {
        this.adUnitId = "";
        if (myApplication != null) {
            myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Checks if app open is available to show.
     */
    public boolean isAdAvailable() {
        // Needs both a loaded ad and an activity. With an ad held but no activity it returns
        // false, so fetchAd loads again and the new ad replaces the held one.
        return appOpenAd != null && currentActivity != null;
    }

    public void fetchAd() {
        if (myApplication == null) {
            return;
        }
        // Skips loading when the id is empty or equals the value from ObneVel.ObneVel_2.DallaRia,
        // the same test AdmobAppOpenAdManager.init applies.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""))) {
            return;
        }
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A fresh callback replaces the stored one on each load. Nothing marks a load in progress,
        // so two calls before the first finishes start two loads, and whichever finishes last sets
        // appOpenAd. A failed load leaves appOpenAd unchanged, so the next foreground start tries
        // again.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                setAppOpenAd(ad);
            }

            public void setAppOpenAd(AppOpenAd ad) {
                appOpenAd = ad;
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = getAdRequest();
        // Loads with the application context rather than an activity, in portrait orientation.
        AppOpenAd.load(
                myApplication, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Everything is inside a catch-all, so an exception from building the callback or from
        // show is swallowed, and nothing retries until the next call.
        try {
            // Only show ad if there is not already an app open ad currently showing
            // and an ad is available.
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            // Set the reference to null so isAdAvailable() returns false.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                                // The ad must be cleared before fetchAd: with the old ad still set
                                // and an activity present, isAdAvailable would be true and fetchAd
                                // would return without loading.
                                appOpenAd = null;
                                isShowingAd = false;
                                fetchAd();
                            }

                            // Clears the ad the same way as on dismissal, so fetchAd is not
                            // blocked by the failed ad; isShowingAd keeps whatever value it had.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAd = null;
                                fetchAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                                // Set before reporting, so a foreground start that arrives while
                                // this ad is up does not show a second one.
                                isShowingAd = true;
                                // Reports the show with revenue 0.0, an empty currency and app id,
                                // and adUnitId passed both as the unit and as the last argument.
                                logAd(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      adUnitId,
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      0.0d,
                                      "",
                                      "",
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      adUnitId);
                            }

                            @Override
                            public void onAdImpression() {
                                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                            }

                            @Override
                            public void onAdClicked() {
                                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                                // Reports clicks with the same argument layout as the show event.
                                logAd(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      adUnitId,
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      0.0d,
                                      "",
                                      "",
                                      ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""),
                                      adUnitId);
                            }
                        };
                // The callback is attached before show so that the show, dismiss and failure
                // events reach it.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);

            } else {
                // Reached when an ad is already showing or none is available. fetchAd still
                // returns early if an ad and an activity are present, so it loads only when one of
                // them is missing.
                Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
                fetchAd();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { /* empty */ }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the reference, so the ad goes to the activity that most
        // recently came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) { /* empty */ }

    @Override
    public void onActivityStopped(Activity activity) { /* empty */ }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { /* empty */ }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the tracked activity is the one destroyed; destroying any
        // other activity leaves it in place.
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs through the lifecycle adapter on each process ON_START, both on first start and on
        // each return from the background.
        showAdIfAvailable();
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
    }

    /**
     * Only logs. Unlike onStart it has no lifecycle annotation, so process lifecycle events do not
     * call it.
     */
    public void onAppForegrounded() {
        Log.d(TAG, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
    }

    /**
     * Forwards all ten arguments unchanged and in the same order to EventTracker.logAd.
     */
    private void logAd(String af_ad_network,
                       String af_network_type,
                       String af_unit,
                       String af_unit_des,
                       String af_ad_type,
                       double revenue,
                       String currency,
                       String af_app_id,
                       String ad_type,
                       String package_name) {
        EventTracker.logAd(af_ad_network, af_network_type, af_unit, af_unit_des, af_ad_type, revenue, currency, af_app_id, ad_type, package_name);
    }
}
