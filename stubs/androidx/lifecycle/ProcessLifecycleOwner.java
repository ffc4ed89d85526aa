// Stand-in for androidx lifecycle-process's ProcessLifecycleOwner, which androidx.startup's manifest provider starts
// and Robolectric never starts: the app process's lifecycle, on the served lifecycle-runtime's LifecycleRegistry.
// From its first get() in an Application it follows that Application's activities, starting from the state they
// are in then: STARTED once one has started, RESUMED once one has resumed (after the app's own callbacks), PAUSED and
// STOPPED 700 ms after the last one pauses and stops, as the real one.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    static final long TIMEOUT_MS = 700;
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int startedCounter;
    private int resumedCounter;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private final Runnable delayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    public static LifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ProcessLifecycleOwner(current);
        }
        return instance;
    }

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        followActivitiesRunningNow();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityPostStarted(Activity activity) { activityStarted(); }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPostResumed(Activity activity) { activityResumed(); }
            public void onActivityPaused(Activity activity) { activityPaused(); }
            public void onActivityStopped(Activity activity) { activityStopped(); }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    // the activities the app already runs (the real one is started before any of them)
    private void followActivitiesRunningNow() {
        try {
            Field activities = ActivityThread.class.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(ActivityThread.currentActivityThread())).values()) {
                Field stopped = record.getClass().getDeclaredField("stopped");
                Field paused = record.getClass().getDeclaredField("paused");
                stopped.setAccessible(true);
                paused.setAccessible(true);
                if (!stopped.getBoolean(record)) activityStarted();
                if (!paused.getBoolean(record)) activityResumed();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // none known: the first activity started from now on starts the process
        }
    }

    private void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    private void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    private void activityPaused() {
        if (resumedCounter > 0 && --resumedCounter == 0) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    private void activityStopped() {
        if (startedCounter > 0) {
            startedCounter--;
        }
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
