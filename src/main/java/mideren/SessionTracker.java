/*
 * Measures app sessions from activity lifecycle callbacks and reports them to a TrackingCallback.
 * init registers a broadcast receiver and the lifecycle callbacks once per process, and starts a
 * handler loop that reports elapsed time every intervalSeconds while a session is active. Start
 * and stop callbacks count visible activities so the count reaching zero ends the session; a later
 * resume restarts it, and the pause gap read on resume decides whether the restart keeps the
 * session id. All timestamps come from getCurrentTimeMillis, so durations follow elapsed realtime
 * rather than wall-clock changes.
 */
package mideren;

import WelreTo.AppContextHolder;
import WelreTo.AppUtils;
import calbero.TrackingCallback;
import tracker.EventTracker;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {

    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    private Activity currentActivity;
    private TrackingCallback listener;
    private ActionReceiver receiver;

    private boolean debug = false;
    /**
     * Static, so the once-only guard in init spans every instance in the process; it is set only
     * after init has finished its work.
     */
    private static boolean started = false;
    private boolean active = true;
    /**
     * Starts true so the first resetSession, run from init, mints a session id.
     */
    private boolean newSession = true;
    private boolean hasPending = false;
    private boolean stopped = false;
    private long sessionStartMillis = 0;
    /**
     * Paired with baseWallClock; getCurrentTimeMillis adds the realtime elapsed since this base,
     * and resetBaseTimes sets both together.
     */
    private long baseElapsed = SystemClock.elapsedRealtime();
    private long baseWallClock = System.currentTimeMillis();

    private List<Activity> activityStack = null;
    /**
     * Incremented on each start and decremented on each stop; zero means no activity is visible.
     */
    private int startedCount = 0;
    private String sessionId = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    private long sessionStart = 0;
    private final Random random = new Random();
    private long lastReportTime = 0;
    /**
     * Report period; also sets the 40-second threshold in checkSessionTimeout.
     */
    private long intervalSeconds = 30;

    /**
     * Resume time per activity class name, removed on pause; two instances of one class share a
     * key, so a later resume overwrites the earlier entry.
     */
    private final Map<String, Long> resumeTimes = new LinkedHashMap<String, Long>();



    /**
     * Starts session tracking; only the first call has an effect.
     */
    public void init(Context context, TrackingCallback listener) {
        if (started) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        resetBaseTimes();

        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        intentFilter.addAction(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        intentFilter.addAction(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        context.getApplicationContext().registerReceiver(receiver, intentFilter);

        Application application = (Application) context.getApplicationContext();
        debug = isDebuggable(context);

        if ((activityStack != null)) {
            activityStack.clear();
        }

        activityStack = new LinkedList<Activity>();
        this.listener = listener;

        // Runs before the lifecycle callbacks exist, with newSession still true, so the first
        // session has an id and start time right away.
        beginSession();
        registerLifecycle(application);

        AppContextHolder.getHandler().postDelayed(reportRunnable, intervalSeconds * 1000);
        started = true;
    }

    private void registerLifecycle(Application app) {

        final Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + activity.getComponentName().getClassName());

            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + activity.getComponentName().getClassName());

            }


            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityPaused(activity);
                    }
                    Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    // Exceptions from the listener or the preference write are dropped so the
                    // timing steps below still run.
                    AppUtils.putAndCommitKey(AppContextHolder.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[]{},""), System.currentTimeMillis());

                } catch (Exception e) {
                }


                String name = activity.getComponentName().getClassName();
                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
                // Reports this activity's visible time and then an interval report, which moves
                // lastReportTime and reschedules the loop.
                reportActivityTime(name);

                if (listener != null) {


                    listener.onFinish();

                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityResumed(activity);
                    }
                    Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    // With no stored value the default 0 makes deltaPause the full current epoch
                    // time, so a first resume always takes the over-30-second branch.
                    long lastPause  = AppUtils.getByKey(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), 0L);
                    long deltaPause = System.currentTimeMillis() - lastPause;
                    Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + deltaPause);

                    // newSession is decided here, before beginSession below: a gap over 30000 ms
                    // sets it true so a restarted session gets a new id, while a 10000 ms gap
                    // leaves it false and the old sessionId and sessionStart carry on.
                    newSession = false;
                    if (deltaPause > 30 * 1000L ) {


                        EventTracker.logMap(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), null, true, false);

                        AppUtils.putAndCommitKey(AppContextHolder.getContext(),ObneVel.ObneVel_2.DallaRia(new byte[]{},""), System.currentTimeMillis());


                        try {
                            utils.LogWrapper.logEvent(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                            Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        newSession = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String name = activity.getComponentName().getClassName();
                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + name);
                resumeTimes.put(name, getCurrentTimeMillis());
                // active is false after endSession ran on the last stop, or after the receiver's
                // branch that clears it; resume then restarts the session.
                if (!active) {
                    beginSession();
                }


                // Right after a restart lastReportTime was just set, so this only fires when a
                // session stayed active but no report moved lastReportTime for over 40 s.
                checkSessionTimeout();


                // Stops can outnumber starts when init runs after an activity already started; its
                // stop takes the count to -1, which skips endSession, and this clamp repairs it.
                if (startedCount < 0) {
                    startedCount = 0;
                }
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }


            @Override
            public void onActivityStarted(Activity activity) {
                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + activity.getComponentName().getClassName());

                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {


                logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + activity.getComponentName().getClassName());
                startedCount--;
                // The session ends only when the count lands exactly on zero, so a count that went
                // negative skips ending until the resume clamp.
                if (startedCount == 0) {
                    endSession(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                }


            }


        };

        app.registerActivityLifecycleCallbacks(callback);

    }


    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void logDebug(String text) {
        if (debug == false) {
            return;
        }
        Log.v(TAG, text);
    }


    private Activity currentActivity() {
        if (activityStack == null || activityStack.size() <= 0) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }


    private boolean removeActivity(Activity activity) {
        if (activityStack == null || activityStack.size() <= 0) {
            return false;
        }
        return activityStack.remove(activity);
    }


    private void setupApplication(Application app) {
    }


    private void resetBaseTimes() {
        baseElapsed = SystemClock.elapsedRealtime();
        baseWallClock = System.currentTimeMillis();
    }

    // Wall-clock time advanced by the elapsed realtime since the last reset
    private long getCurrentTimeMillis() {
        // For example, a base wall clock of 1000000 and 2500 ms of realtime since the reset gives
        // 1002500, unaffected by later changes to the system clock.
        return baseWallClock + (SystemClock.elapsedRealtime() - baseElapsed);
    }

    private void beginSession() {
        logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + sessionStartMillis);
        if (listener != null) {
            // onCancel is called on every session begin, including the first one inside init,
            // where the listener is already set.
            listener.onCancel();
        }
        resetSession();
    }

    private void resetSession() {
        sessionStartMillis = getCurrentTimeMillis();
        // Reseeds from wall clock plus uptime before drawing the id suffix.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());

        if (newSession) {
            // Concatenates start millis with a draw from 0 to 999 without padding, so 5000 with 42
            // and 50004 with 2 both give "500042".
            sessionId = sessionStartMillis + "" + random.nextInt(1000);
            sessionStart = sessionStartMillis;
        }
        // The first interval report of a session then covers only the time since this start.
        lastReportTime = sessionStartMillis;
        active = true;
        scheduleReport();
    }

    private void checkSessionTimeout() {
        long currentTimeMillis = getCurrentTimeMillis();
        // (30 + 10) * 1000 = 40000 ms with the default interval.
        long timeoutThreshold = (intervalSeconds + 10) * 1000L;
        if (currentTimeMillis - lastReportTime > timeoutThreshold) {
            newSession = true;
            resetSession();
        }
    }

    private void endSession(String reason) {
        // Reports once per active session; a second call before a restart returns here.
        if (active == false) {
            return;
        }
        long endTimestamp = getCurrentTimeMillis();
        if (listener != null) {
            // Measured from sessionStartMillis, the latest restart, while sessionStart can be the
            // earlier start of a continued id, so duration need not equal the time since
            // sessionStart.
            long duration = endTimestamp - sessionStartMillis;
            logDebug(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + reason + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + duration);
            listener.track(sessionId, sessionStart, duration);
        }

        active = false;
    }

    private void reportActivityTime(String activityName) {
        try {
            if (!TextUtils.isEmpty(activityName)) {
                // Unboxing a missing entry throws NullPointerException, which the empty catch
                // absorbs, so a pause with no recorded resume reports no activity time but still
                // reaches reportInterval.
                long startTimestamp = resumeTimes.remove(activityName);
                long duration = getCurrentTimeMillis() - startTimestamp;
                if (listener != null) {
                    reportActivity(sessionId, sessionStart, activityName, startTimestamp, duration);
                }
            }
        } catch (Exception e) {
        }
        reportInterval();

    }

    private void reportActivity(String sessionId, long sessionStart, String activityName, long startTimestamp, long duration) {
        // Activity reports are dropped while no session is active.
        if (active == false)
            return;
        listener.track(sessionId, sessionStart, activityName, startTimestamp, duration);
    }


    private void reportInterval() {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        try {
            long now = getCurrentTimeMillis();
            if (listener != null) {
                // The span since the previous report, e.g. last report at 10000 and now 40000
                // sends 30000 and moves lastReportTime to 40000.
                long duration = now - lastReportTime;
                listener.track(sessionId, sessionStart, lastReportTime, duration);
                lastReportTime = now;
                Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + duration);
            }
        } catch (Exception e) {
            Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            e.printStackTrace();
        }
        // Reschedules even when the listener is null or tracking threw, keeping the loop going.
        scheduleReport();
    }

    private void scheduleReport() {
        try {
            // Removing first leaves at most one pending post made by this method; handler failures
            // are ignored.
            AppContextHolder.getHandler().removeCallbacks(reportRunnable);
        } catch (Exception e) {
        }
        try {
            AppContextHolder.getHandler().postDelayed(reportRunnable, intervalSeconds * 1000);
        } catch (Exception e) {
        }
    }


    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here also skips the reschedule inside reportInterval, so an inactive
            // session stops the loop until resetSession restarts it.
            if (active == false)
                return;
            reportInterval();
        }
    };


    private void releaseResources() {

    }

    private class ActionReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (ObneVel.ObneVel_2.DallaRia(new byte[]{}, "").equals(action)) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            } else if (ObneVel.ObneVel_2.DallaRia(new byte[]{}, "").equals(action)) {
                Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                // This branch flushes one interval report and marks the session inactive without
                // endSession, so no session-duration track is sent for it.
                if (active)
                    reportInterval();
                active = false;
            } else {
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, "").equals(action);
            }
        }
    }


}
