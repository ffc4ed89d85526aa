/*
 * Keeps one wrapper per ad unit id in a static map, each holding MAX's rewarded ad for that unit.
 * The constructor registers a forwarding listener and a revenue listener with MAX once;
 * setListener only changes where events are forwarded, so the caller's listener can be swapped
 * without registering again. Impressions, closes, clicks, rewards and paid revenue go to
 * AdEventReporter under the VIDEO type whether or not a caller listener is set, while load, show
 * and ready checks pass straight to the MAX ad.
 */
package mediation;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

import DallaRia.AdEventNames;
import DallaRia.AdEventReporter;

// MAX's rewarded ad of an ad unit, wrapped as DallaRia.InterstitialWrapper wraps the interstitial: the
// ad's events go on to the listener, and they and the ad's revenue are reported through DallaRia.AdEventReporter.
public class RewardedAdWrapper {

    /**
     * Keyed by ad unit id; a later getInstance with the same id returns the existing wrapper and
     * ignores the activity passed that time.
     */
    private static final Map<String, RewardedAdWrapper> instances = new HashMap<>();

    private MaxRewardedAd rewardedAd = null;

    private MaxRewardedAdListener listener;

    /**
     * The lookup and put are not synchronized, so calls are expected to come from one thread.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper wrapper = instances.get(adUnitId);
        if (wrapper == null) {
            wrapper = new RewardedAdWrapper(adUnitId, activity);
            instances.put(adUnitId, wrapper);
        }
        return wrapper;
    }

    private RewardedAdWrapper(String adUnitId, Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);

        // Each callback reads the listener at the moment of the event, so with a null listener the
        // event is simply not forwarded while its report below still happens.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String s, MaxError e) {
                if (listener != null) listener.onAdLoadFailed(s, e);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdDisplayed(ad);

                AdEventReporter.report(AdEventNames.IMPRESSION, AdEventNames.VIDEO, ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdHidden(ad);

                AdEventReporter.report(AdEventNames.CLOSE, AdEventNames.VIDEO, ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(ad);

                AdEventReporter.report(AdEventNames.CLICK, AdEventNames.VIDEO, ad);
            }

            // Display and load failures, video start and video completion are only forwarded; no
            // AdEventReporter call is made for them.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                if (listener != null) listener.onAdDisplayFailed(ad, e);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (listener != null) listener.onUserRewarded(ad, reward);

                AdEventReporter.report(AdEventNames.REWARDED, AdEventNames.VIDEO, ad);
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoStarted(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoCompleted(ad);
            }
        });

        // Revenue goes only to AdEventReporter; the caller's MaxRewardedAdListener has no revenue
        // callback.
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                AdEventReporter.report(AdEventNames.REVENUE, AdEventNames.VIDEO, ad);
            }
        });
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void loadAd() {
        rewardedAd.loadAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding without touching reporting.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
