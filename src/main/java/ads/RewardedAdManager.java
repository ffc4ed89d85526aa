/*
 * Singleton that loads and shows one rewarded ad through a mediation wrapper and forwards its
 * events to one RewardedAdCallback. Callers chain setCallback and setAdUnitId, then call load or
 * setAdUnitIdAndLoad. The wrapper exists only once loadAd passes its guards. The listener
 * installed there keeps the shared state: it resets the backoff on success, schedules delayed
 * reloads on failure, records display time and reloads once an ad is closed.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {

    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private static final RewardedAdManager instance = new RewardedAdManager();
    private String adUnitId = "";
    /**
     * Set only by showRewardedVideo and reported by every listener callback, so load events carry
     * the last shown placement, or the empty string before any show.
     */
    public static String currentPlacement = "";

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return instance;
    }

    public RewardedAdManager load(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * True only when the wrapper reports a ready ad. Otherwise, if a display was recorded over 45
     * s ago and no close cleared it, the timestamp is cleared and a reload starts: displayed at
     * t=0, checked at t=50 s, one reload runs and false is still returned.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }

        if(rewardedAd.isReady()) {
            return true;
        }

        if (lastDisplayTime > 0) {
            if (System.currentTimeMillis() - lastDisplayTime > 45 * 1000) {
                lastDisplayTime = 0;
                //try to load ad again
                rewardedAd.loadAd();
            }
        }
        return false;
    }

    /**
     * The placement is stored before showing so the display and reward callbacks report it.
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    private mediation.RewardedAdWrapper rewardedAd;
    private int retryCount = 0;
    /**
     * Millis of the last display, zero when none is pending; cleared by onAdHidden or by the 45 s
     * check.
     */
    private long lastDisplayTime = 0;

    private RewardedAdCallback callback = null;

    public RewardedAdManager setCallback(RewardedAdCallback callback) {
        this.callback = callback;
        return this;
    }

    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Empty or unchanged ids are ignored, so repeating the same id does not restart loading; a new
     * id is stored and loaded with the activity from AppUtils.
     */
    public RewardedAdManager setAdUnitIdAndLoad(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        loadAd(AppUtils.getActivity());

        return this;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    /**
     * Delay is 2^retryCount seconds with the exponent clamped to 9: retries wait 1 s, 2 s, 4 s and
     * so on, up to 512 s. The count rises after posting and returns to zero on load, display or
     * close.
     */
    private void scheduleRetry() {
        if (retryCount > 9) {
            retryCount = 9;
        }
        int delayMillis = (int) Math.pow(2, retryCount) * 1000;
        AppUtils.getHandler().postDelayed(retryRunnable, delayMillis);
        retryCount++;
    }

    private void resetRetry() {
        retryCount = 0;
    }

    private void loadAd(Activity activity) {

        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                return;
            }

            if (TextUtils.equals(adUnitId, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                return;
            }

            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                return;
            }

            // The listener is attached before loadAd is started.
            rewardedAd = mediation.RewardedAdWrapper.getInstance(adUnitId, activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    if (callback != null) {
                        callback.onAdRewarded(currentPlacement);
                    }
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    if (callback != null) {
                        callback.onAdLoaded(currentPlacement);
                    }

                    resetRetry();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    Log.e(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + maxError.getMessage());

                    if (callback != null) {
                        callback.onAdLoadFailed(currentPlacement);
                    }

                    scheduleRetry();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    lastDisplayTime = System.currentTimeMillis();

                    if (callback != null) {
                        callback.onAdShow(currentPlacement);
                    }

                    resetRetry();
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    lastDisplayTime = 0;
                    if (callback != null) {
                        callback.onAdClosed(currentPlacement);
                    }

                    // After a close the backoff restarts at zero and the next ad is requested at
                    // once, so a later hasRewardedVideo can find a ready ad.
                    resetRetry();

                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    if (callback != null) {
                        callback.onAdClicked(currentPlacement);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    // A failed display logs and schedules a backoff reload without notifying the
                    // callback.
                    Log.e(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + maxError.getAdLoadFailureInfo());

                    scheduleRetry();
                }

                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {

                }
            });
            rewardedAd.loadAd();
        } catch (Exception e) {
            // Setup exceptions are printed and not rethrown, so callers of load see no error.
            e.printStackTrace();
        }

    }

}
