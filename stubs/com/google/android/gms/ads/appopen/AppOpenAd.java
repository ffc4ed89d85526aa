// Stand-in for Google Mobile Ads' app-open ad (com.google.android.gms.ads.appopen.AppOpenAd): a load reports
// loaded on the main looper, or fails for as many loads as the run or a test asks with failLoads; a show of a
// loaded ad reports shown and its impression, and it stays on screen until the run or a test closes it with
// closeAd, which reports it dismissed. An ad shows once. It pays no revenue and logs what it serves.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private static final String TAG = "AppOpenAd";
    private static final String DOMAIN = "com.google.android.gms.ads";
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static int failures;
    private static String failureMessage;
    private static AppOpenAd onScreen;

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The next {@code count} loads fail with {@code message} (no fill). */
    public static void failLoads(int count, String message) {
        failures = count;
        failureMessage = message;
    }

    /** Closes the ad on screen, as its user does; false when none shows. */
    public static boolean closeAd() {
        AppOpenAd ad = onScreen;
        if (ad == null) {
            return false;
        }
        onScreen = null;
        Log.i(TAG, "dismissed " + ad.adUnitId);
        if (ad.callback != null) {
            ad.callback.onAdDismissedFullScreenContent();
        }
        return true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        Log.i(TAG, "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failures > 0) {
                failures--;
                Log.i(TAG, "failed " + adUnitId + ": " + failureMessage);
                loadCallback.onAdFailedToLoad(new LoadAdError(3, failureMessage, DOMAIN));
            } else {
                Log.i(TAG, "loaded " + adUnitId);
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown || onScreen != null || activity == null || activity.isFinishing()) {
                Log.i(TAG, "cannot show " + adUnitId);
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can not be shown", DOMAIN));
                }
                return;
            }
            shown = true;
            onScreen = this;
            Log.i(TAG, "shown " + adUnitId);
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
