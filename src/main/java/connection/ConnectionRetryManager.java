/*
 * Drives reconnection by listening on EventBus for network, connection, reset and reconnect events
 * and calling ConnectionManager.connect() when conditions allow. A disconnect schedules a retry
 * with doubling delay; a successful connect clears it. scheduleReconnect sets a hold period in
 * which neither retries nor connect attempts run. All timers share one main-looper Handler, so the
 * callbacks and counters are touched on the main thread.
 */
package connection;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkContext;

import config.AppSettings;

import event.EventKey;
import event.EventBus;
import event.EventListener;

import flags.ConnectionFlags;

import network.NetworkUtils;

import utils.DeviceInfo;

public class ConnectionRetryManager implements EventListener
{
    /**
     * Created lazily on the first getInstance call.
     */
    private static ConnectionRetryManager sInstance;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean retryScheduled = false;
    private int retryCount = 0;
    /**
     * Seconds before the next retry, reset to 1 by resetRetry and doubled by scheduleRetry from
     * the second retry on.
     */
    private int retryDelaySeconds = 1;
    private boolean networkAvailable;
    private int lastNetworkType;
    /**
     * Non-zero means a hold set by scheduleReconnect is active; isDelayed reads it, and it is
     * cleared on CONNECTED or when resetRunnable fires.
     */
    private int delaySeconds;

    Runnable retryRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            tryConnect();
        }
    };

    /**
     * Clears the hold first, since tryConnect returns at once while isDelayed is true.
     */
    Runnable resetRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            delaySeconds = 0;
            resetRetry();
            tryConnect();
        }
    };

    public static ConnectionRetryManager getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new ConnectionRetryManager();
        }
        return sInstance;
    }

    /**
     * Must run before events arrive; it snapshots availability and network type as the baseline
     * that onNetworkChanged compares against.
     */
    public void init()
    {
        EventBus.getInstance().register(this, EventKey.NETWORK_STATE);
        EventBus.getInstance().register(this, EventKey.CONNECTION_STATE);
        EventBus.getInstance().register(this, EventKey.RECONNECT);
        EventBus.getInstance().register(this, EventKey.RESET);

        networkAvailable = DeviceInfo.isNetworkAvailable(SdkContext.getContext());
        lastNetworkType = NetworkUtils.getNetworkType(SdkContext.getContext());

        resetRetry();
    }

    public void resetRetry()
    {
        // Dropping the pending retry means the next disconnect starts backoff again from 1 second.
        mHandler.removeCallbacks(retryRunnable);
        retryScheduled = false;
        retryCount = 0;
        retryDelaySeconds = 1;
    }

    @Override
    public void onEvent(EventKey event, Object args)
    {
        switch (event)
        {
            case NETWORK_STATE:
                onNetworkChanged((boolean) args);
                break;
            case CONNECTION_STATE:
                onStateChanged((ConnectionManager.State) args);
                break;
            case RESET:
                onReset();
                break;
            case RECONNECT:
                handleReconnect();
                break;
        }
    }

    /**
     * Connects at once, but only if ConnectionManager reports no live connection.
     */
    private void handleReconnect()
    {
        if (!ConnectionManager.getInstance().isConnected())
        {
            tryConnect();
        }
    }

    private void onReset()
    {
    }

    private void onStateChanged(ConnectionManager.State state)
    {
        switch (state)
        {
            case DISCONNECTED:
                if (AppSettings.getInstance().isAutoReconnect())
                {
                    ConnectionFlags.setReconnectEnabled(false);
                }
                scheduleRetry();
                break;
            case CONNECTED:
                // A live connection clears both the backoff and any hold, so later disconnects
                // retry from 1 second.
                resetRetry();
                delaySeconds = 0;
                break;
        }
    }

    private void scheduleRetry()
    {
        if (isDelayed())
        {
            return;
        }

        ConnectionManager.State currentState = ConnectionManager.getInstance().getState();
        // No retry is scheduled for the states with these ordinals
        switch (currentState.ordinal())
        {
            case 1:
            case 3:
            case 5:
                return;
        }

        // Exponential backoff, capped at 60 seconds
        retryCount++;
        // Trace from reset: calls 1 to 6 wait 1, 2, 4, 8, 16 and 32 s; the seventh doubles to 64
        // and is capped to 60, and later calls stay at 60.
        if (retryCount > 1)
        {
            retryDelaySeconds = retryDelaySeconds * 2;
            if (retryDelaySeconds > 60)
            {
                retryDelaySeconds = 60;
            }
        }

        // Removing first keeps at most one retry pending.
        mHandler.removeCallbacks(retryRunnable);
        mHandler.postDelayed(retryRunnable, retryDelaySeconds * 1000);
    }

    /**
     * Attempts a connect only when no hold is active, the app is in the foreground and the device
     * has a network; otherwise it returns without rescheduling.
     */
    private void tryConnect()
    {
        if (isDelayed())
        {
            return;
        }

        if (!SdkContext.foreground)
        {
            return;
        }

        if (!DeviceInfo.isNetworkAvailable(SdkContext.getContext()))
        {
            return;
        }

        // Cancels any queued retry so it cannot fire on top of this attempt; the backoff counters
        // are kept.
        mHandler.removeCallbacks(retryRunnable);
        ConnectionManager.getInstance().connect();
    }

    private void onNetworkChanged(boolean isAvailable)
    {
        int networkType = NetworkUtils.getNetworkType(SdkContext.getContext());
        // Reconnects only on an available network when availability just flipped on, the network
        // type changed or ConnectionManager asks for it; losing the network only updates the
        // stored state.
        if (isAvailable && (isAvailable != networkAvailable || networkType != lastNetworkType || ConnectionManager.getInstance().needsReconnect()))
        {
            resetRetry();
            tryConnect();
        }

        networkAvailable = isAvailable;
        lastNetworkType = NetworkUtils.getNetworkType(SdkContext.getContext());
    }

    /**
     * For example, scheduleReconnect(30) blocks retries and connects for 30 s, then resetRunnable
     * clears the hold and connects.
     */
    public void scheduleReconnect(int delaySec)
    {
        delaySeconds = delaySec;
        mHandler.removeCallbacks(resetRunnable);
        mHandler.postDelayed(resetRunnable, delaySeconds * 1000);
    }

    boolean isDelayed()
    {
        return delaySeconds != 0;
    }

    /**
     * Uses the last state reported by init or NETWORK_STATE events rather than querying the device
     * again.
     */
    public void onResume()
    {
        if (networkAvailable)
        {
            resetRetry();
            tryConnect();
        }
    }
}
