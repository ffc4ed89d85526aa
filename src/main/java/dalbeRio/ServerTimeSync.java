/*
 * Keeps an estimate of server time by storing how far the local clock is from the last server
 * timestamp, so reading the time needs no network call. init registers for server messages, seeds
 * the offset from the local clock and starts a main-thread loop. Every six seconds the loop sends
 * a time request over the WebSocket client and posts a timer tick. Matching replies are parsed and
 * reset the offset. Each call to init registers again and schedules another polling chain.
 */
package dalbeRio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import utOiN4m_calbero.ServerTimeRequest;

/**
 * 服务器时间同步
 */
public class ServerTimeSync implements event.EventListener {
    //轮询间隔 6秒
    public static final long INTERVAL_MS = 6000L;
    //服务器时间,毫秒
    private long serverTimeMillis;

    /**
     * Local minus server milliseconds, positive when the local clock runs ahead; for example, a
     * local 1,000,500 ms against a server second of 1000 gives 500.
     */
    private long offsetMillis = 0;  // 服务器时间和本地时间偏移量
    private static ServerTimeSync instance;

    /**
     * Bound to the main looper, so the polling runnable and its request are started on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 请求服务器时间, 并安排下一次轮询
            ixmeFen.WebSocketClient.getInstance().sendRequest(new ServerTimeRequest());
            event.EventBus.getInstance().post(event.EventKey.TIMER_TICK, null);

            // Reposting the same runnable after each run is what keeps the six-second loop going.
            mHandler.postDelayed(mRunnable, INTERVAL_MS);
        }
    };

    public void init() {
        event.EventBus.getInstance().register(this, event.EventKey.SERVER_MESSAGE);

        //初始化服务器时间为客户端时间
        setServerTime(((int) (System.currentTimeMillis() / 1000)));

        //开始轮询,
        mHandler.postDelayed(mRunnable, INTERVAL_MS);
    }

    public static ServerTimeSync getInstance() {
        // Lazy creation without synchronization, so a single instance holds only if the first
        // calls come from one thread.
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * @param time 秒
     */
    public void setServerTime(int time) {
        // The 1000L literal widens to long before multiplying, so large second counts do not
        // overflow int.
        this.serverTimeMillis = time * 1000L;
        //本地时间
        long localTime = now();
        //本地时间和服务器时间偏移量
        offsetMillis = localTime - serverTimeMillis;
    }

    /**
     * 服务器时间,毫秒
     */
    public long getServerTime() {
        // 本地时间 减去 时间偏移量 得到 服务器当前时间
        return (now() - offsetMillis);
    }

    @Override
    public void onEvent(event.EventKey event, Object params) {
        switch (event) {
            case SERVER_MESSAGE:
                // Assumes every SERVER_MESSAGE event carries a ServerMessage; any other payload
                // type throws ClassCastException.
                onServerMessage((KuDvdTK_calbero.ServerMessage) params);
                break;
            default:
                break;
        }
    }

    private void onServerMessage(KuDvdTK_calbero.ServerMessage msg) {
        // Only messages whose type equals the helper's returned string are treated as time
        // replies; a null type throws here.
        if (msg.type.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            parseServerTime(msg.json);
        }
    }

    private void parseServerTime(String data) {
        Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        model.Timing resp = GsonHolder.getGson().fromJson(data, model.Timing.class);
        // A non-empty message field is taken as an error reply and leaves the current offset
        // unchanged.
        if (!TextUtils.isEmpty(resp.message)) return;

        // The reply time is in seconds, which matches the unit setServerTime expects.
        setServerTime(resp.data.time);
    }
}
