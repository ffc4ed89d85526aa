/*
 * Tracks early-usage analytics for the app through one instance created when the class loads. Its
 * counters and timestamps live in key-value storage reached through AppUtils and AppContextHolder.
 * recordSession is the main entry: prepare stores the install time once, builds the milestone set
 * and connects Firebase Analytics. The daily session counter is then reset on a day rollover,
 * incremented and checked against thresholds, and trackLaunch counts launches on install day. On
 * the day after install, trackLaunch reports the launch thresholds once; checkPendingMilestones
 * reaches only that path and returns early unless init has already run.
 */
package analytics;

import android.util.Log;

import WelreTo.AppContextHolder;
import WelreTo.AppUtils;
import ObneVel.ObneVel_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsHelper {
    private static final AnalyticsHelper instance;
    private final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    /**
     * Stays null until init runs; logMilestone and trackLaunch return early while it is null.
     */
    private FirebaseAnalytics analytics = null;
    /**
     * Storage key for the start of the current daily window, read and moved forward by
     * rollOverDayIfNeeded.
     */
    private static String lastEventTimeKey = "";
    /**
     * Session counts that trigger a Firebase event in logMilestone; prepare fills it lazily, so it
     * is null before the first recordSession.
     */
    private Set<Integer> milestones;
    /**
     * Storage key for the flag that stops the day-after-install launch report from being sent
     * twice.
     */
    private static String milestonesSentKey = "";
    /**
     * Storage key for the per-day session counter, which recordSession resets to zero whenever
     * rollOverDayIfNeeded reports a new day.
     */
    private static String sessionCountKey = "";

    /**
     * Storage key for the launch count, which is incremented only on install day.
     */
    private static String launchCountKey = "";
    /**
     * Storage key for the first-seen time in milliseconds; zero means it has not been recorded
     * yet.
     */
    private static String installTimeKey = "";

    static {
        lastEventTimeKey = ObneVel_2.DallaRia(new byte[]{}, "");
        installTimeKey = ObneVel_2.DallaRia(new byte[]{}, "");
        sessionCountKey = ObneVel_2.DallaRia(new byte[]{}, "");
        launchCountKey = ObneVel_2.DallaRia(new byte[]{}, "");
        milestonesSentKey = ObneVel_2.DallaRia(new byte[]{}, "");
        // Built once in the static initializer, so getInstance never has to create it lazily.
        instance = new AnalyticsHelper();
    }

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        return instance;
    }

    /**
     * Creates the Firebase client only on the first call; later calls keep the existing one.
     */
    public void init() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
        }
    }

    public void checkPendingMilestones() {
        trackLaunch(false);
    }

    private void prepare() {
        long installTime = AppUtils.getByKey(AppContextHolder.getContext(), installTimeKey, 0L);
        // Writes only when nothing is stored, so the first recorded time is kept for all later
        // sessions.
        if (installTime == 0L) {
            AppUtils.putAndCommitKey(AppContextHolder.getContext(), installTimeKey, System.currentTimeMillis());
        }
        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(8);
            milestones.add(12);
        }
        init();
    }

    public void recordSession() {
        try {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            prepare();
            // The first run, with no stored window, also counts as a new day because its hour
            // difference from zero is far above 24, so the counter starts from zero.
            if (rollOverDayIfNeeded()) {
                AppUtils.putAndCommitKey(AppContextHolder.getContext(), sessionCountKey, 0);
            }
            // Example: with 4 sessions already stored today this yields 5, which is saved and then
            // fires the first AdjustBridge event; each later session that day fires it again,
            // since the checks use >=.
            int sessionCount = AppUtils.getByKey(AppContextHolder.getContext(), sessionCountKey, 0) + 1;
            AppUtils.putAndCommitKey(AppContextHolder.getContext(), sessionCountKey, sessionCount);
            if (sessionCount >= 5) {
                com.appsflyer.AdjustBridge.trackEvent(ObneVel_2.DallaRia(new byte[]{}, ""));
            }
            if (sessionCount >= 8) {
                com.appsflyer.AdjustBridge.trackEvent(ObneVel_2.DallaRia(new byte[]{}, ""));
            }
            // Firebase events are sent only for the exact counts 3, 5, 8 and 12, and only on
            // install day.
            logMilestone(sessionCount);
            // Passing true lets a session on install day add one to the launch counter.
            trackLaunch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logMilestone(int count) {
        if (analytics == null || milestones == null) {
            return;
        }
        if (!milestones.contains(count))
            return;
        // daysSinceInstall is zero for the first 24 hours after install, and also when no install
        // time is stored.
        if (daysSinceInstall() != 0L)
            return;
        if (count == 3) {
            analytics.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), null);
        } else if (count == 5) {
            analytics.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), null);
        } else if (count == 8) {
            analytics.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), null);
        } else if (count == 12) {
            analytics.logEvent(ObneVel_2.DallaRia(new byte[]{}, ""), null);
        }
    }

    private void trackLaunch(boolean allowIncrement) {
        long days = daysSinceInstall();
        // From the second day after install onward, nothing is counted or sent.
        if (days > 1L) return;
        if (analytics == null) return;
        int launchCnt = AppUtils.getByKey(AppContextHolder.getContext(), launchCountKey, 0);
        // On install day with incrementing allowed, the count goes up and nothing is logged; with
        // false, install day passes through and ends at the checks below without any effect.
        if (days == 0L && allowIncrement) {
            AppUtils.putAndCommitKey(AppContextHolder.getContext(), launchCountKey, launchCnt + 1);
            return;
        }
        // Fewer than three install-day launches means no report at all.
        if (launchCnt < 3) return;
        if (days == 1L) {
            boolean alreadySent = AppUtils.getByKey(AppContextHolder.getContext(), milestonesSentKey, false);
            if (!alreadySent) {
                // Each threshold at or below the launch count gets its own event: a count of 9
                // logs the events for 3, 5 and 8, three in all.
                int[] thresholds = {3, 5, 8, 12, 15, 20, 25};
                for (int i = 0; i < thresholds.length; i++) {
                    int t = thresholds[i];
                    if (launchCnt >= t) {
                        String evt = "";
                        switch (i) {
                            case 0:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 1:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 2:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 3:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 4:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 5:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                            case 6:
                                evt = ObneVel_2.DallaRia(new byte[]{}, "");
                                break;
                        }
                        analytics.logEvent(evt, null);
                    }
                }
                // Set after the loop so later calls on day 1 skip the report.
                AppUtils.putAndCommitKey(AppContextHolder.getContext(), milestonesSentKey, true);
            }
        }
    }

    // Once 24 hours have passed, moves the stored start time forward by whole days.
    private boolean rollOverDayIfNeeded() {
        long lastEventTimeMillis = AppUtils.getByKey(AppContextHolder.getContext(), lastEventTimeKey, 0L);
        long nowTime = System.currentTimeMillis();
        long currentHour = nowTime / 3600000L;
        long lastHour = lastEventTimeMillis / 3600000L;
        // Whole hours since the epoch are compared, so a stored 10:59 and a current 11:00 differ
        // by one hour.
        int diffHours = (int) currentHour - (int) lastHour;
        if (diffHours >= 24) {
            // Example: a 51-hour difference gives 48, so the stored time moves forward exactly two
            // days and keeps its time of day instead of jumping to now.
            long dayJump = (diffHours / 24) * 24;
            long newNow = lastEventTimeMillis + (dayJump * 60 * 60 * 1000);
            // With nothing stored, the current time starts the first window instead of a value
            // counted from the epoch.
            long finalTime = lastEventTimeMillis != 0L ? newNow : nowTime;
            AppUtils.putAndCommitKey(AppContextHolder.getContext(), lastEventTimeKey, finalTime);
            return true;
        }
        return false;
    }

    private long daysSinceInstall() {
        long installTime = AppUtils.getByKey(AppContextHolder.getContext(), installTimeKey, 0L);
        if (installTime == 0) {
            return 0;
        }
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - installTime;
        // Integer division rounds down, so 30 hours after install gives 1, and 47 hours still
        // gives 1.
        return diff / (24 * 60 * 60 * 1000L);
    }
}
