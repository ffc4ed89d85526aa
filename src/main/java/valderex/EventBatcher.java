/*
 * Queues named JSON-serializable events in memory and posts them to a server as one JSON batch
 * from a dedicated HandlerThread. enqueue appends to pendingList and, after ten calls or on an
 * explicit dispatch, calls flush, which posts message 1 so doFlush runs on the worker thread. A
 * Runnable on the shared app handler also flushes every 60 seconds and reposts itself. doFlush
 * first needs network, a token, a positive uid and a successful sendInit that seeds the sequence
 * counter. Each sent event gets a request id from that counter, and events from failed batches or
 * rejected by the server are put back at the head of pendingList.
 */
package valderex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import GarneLor.HttpHelper;
import ZenleZa.JsonSerializable;
import ObneVel.ObneVel_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects events and uploads them in batches.
 */
public class EventBatcher implements tracker.TrackerBackend {
    private static String TAG = "";

    static {
        TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Events waiting to be sent, in order. It is guarded by its own monitor because enqueue runs
     * on callers' threads while doFlush and handleResponse run on the worker thread.
     */
    private final List<EventRequest> pendingList = new LinkedList<EventRequest>();
    /**
     * When false, doFlush leaves events queued instead of sending them.
     */
    private boolean enabled = true;
    private final Map<String, List<EventRequest>> pendingGroups = new HashMap<String, List<EventRequest>>();

    /**
     * Counts enqueue calls since the last size-triggered flush; it goes back to zero when it
     * reaches ten or a dispatch is requested.
     */
    private int pendingCount = 0;
    /**
     * Serializes the drain, send and requeue steps of doFlush.
     */
    private final Object lock = new Object();
    private final Context mContext;
    /**
     * Set to true only by sendInit after a zero return code; until then doFlush calls sendInit
     * instead of sending.
     */
    private boolean initialized = false;
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Once posted, this tick requests a flush and then reposts itself, so it repeats every 60
     * seconds until its callbacks are removed.
     */
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
            scheduleFlush();
        }
    };
    private boolean debuggable = false;


    long lastTime = 0;
    int retryCount = 0;

    /**
     * Batch id, starting from the construction time in milliseconds; sendBatch raises it for each
     * batch.
     */
    private long id = System.currentTimeMillis();

    /**
     * Highest request id known locally or reported by the server; it is changed only through
     * updateSequence.
     */
    private long sequence = 0;

    /**
     * The worker thread is started before the first tick is scheduled so that flush has a handler
     * to post to. When a uid and token are already stored, sendInit runs here on the constructing
     * thread rather than on the worker.
     */
    public EventBatcher() {
        mContext = WelreTo.AppContextHolder.getContext();
        debuggable = utils.AppUtils.isDebuggable(mContext);
        initHandler();
        scheduleFlush();

        long mid = sdk.UidStore.getUidLong();
        String key = sdk.UidStore.getUidToken();
        if (mid >= 0 && !TextUtils.isEmpty(key)) {
            sendInit();
        }
    }

    @Override
    public void enqueue(String requestName,
                      JsonSerializable event, boolean dispatch) {
        pendingCount++;
        synchronized (pendingList) {
            pendingList.add(new EventRequest(requestName, event));
        }
        DebugLog.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + requestName);
        // The tenth call since the last reset, or any call with dispatch true, drains the queue.
        // Example: nine calls with dispatch false leave pendingCount at 9; the next raises it to
        // 10, resets it to 0 and flushes.
        if (pendingCount >= 10 || dispatch) {
            pendingCount = 0;
            flush();
        }
    }

    public void sendMessage(int msgType) {
        // Dropping any pending message of the same type first coalesces bursts, so repeated flush
        // calls leave at most one doFlush waiting.
        handler.removeMessages(msgType);
        handler.sendEmptyMessage(msgType);
    }

    public void flush() {
        sendMessage(1);
    }

    /**
     * Removing before posting keeps a single pending tick even when this is called repeatedly.
     * Exceptions from the shared handler are swallowed so scheduling cannot fail the caller.
     */
    private void scheduleFlush() {
        try {
            WelreTo.AppContextHolder.getHandler().removeCallbacks(flushRunnable);
        } catch (Exception e) {
        }
        try {
            WelreTo.AppContextHolder.getHandler().postDelayed(flushRunnable, 60 * 1000);
        } catch (Exception e) {
        }
    }

    private void cancelFlush() {
        try {
            WelreTo.AppContextHolder.getHandler().removeCallbacks(flushRunnable);
        } catch (Exception e) {
        }
    }

    private void initHandler() {
        handlerThread = new HandlerThread(ObneVel_2.DallaRia(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message type 1 is acted on; other types are ignored.
                switch (msg.what) {
                    case 1:
                        doFlush();
                        break;
                }
            }
        };
    }

    private void doFlush() {
        // Checks network, token and a positive uid, in that order. If any check fails, nothing is
        // sent and queued events wait for the next flush or tick.
        if (!utils.DeviceInfo.isNetworkAvailable(mContext) ||
                TextUtils.isEmpty(sdk.UidStore.getUidToken()) ||
                sdk.UidStore.getUidLong() <= 0) {
            DebugLog.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        if (!initialized) {
            // On success sendInit itself calls flush, so the batch goes out with the following
            // message, not this one.
            sendInit();
            return;
        }

        synchronized (lock) {
            if (!enabled) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                return;
            }


            List<EventRequest> list = null;
            List<EventRequest> cacheList = null;
            // The whole queue is moved out under its monitor, so events enqueued while the request
            // is in flight land in a fresh queue and go out next time.
            synchronized (pendingList) {
                int size = pendingList.size();
                if (size == 0) {
                    return;
                }
                list = new LinkedList<>();
                Iterator<EventRequest> it = pendingList.iterator();
                while (it.hasNext()) {
                    list.add(it.next());
                    it.remove();
                }
            }


            if (!list.isEmpty()) {
                cacheList = new LinkedList<>(list);
                // Resetting id and send count makes the next sendBatch assign fresh ids. Inserting
                // at index 0, 1, 2 keeps the original order ahead of later events: if batch [A, B]
                // fails while C was enqueued, the queue becomes [A, B, C].
                if (!sendBatch(list)) {
                    // Put the unsent requests back at the head of the queue.
                    for (EventRequest r : cacheList) {
                        r.setRequestId(0);
                        r.setSendCount(0);
                    }
                    synchronized (pendingList) {
                        int index = 0;
                        for (EventRequest r : cacheList) {
                            pendingList.add(index++, r);
                        }
                    }
                    list.clear();
                }
            }
        }
    }


    // Returns false when the batch has to be queued again.
    private boolean sendBatch(final List<EventRequest> batch) {
        // Builds an envelope holding the uid, token, the last request id, the time, the version
        // name and code, the item array and a batch id, then posts it. It returns true only when
        // the response parses with a zero return code. A null response, a nonzero code or any JSON
        // error returns false, and doFlush then requeues the whole batch.
        final long currMid = sdk.UidStore.getUidLong();
        final String verName = utils.AppUtils.getVerName(WelreTo.AppContextHolder.getContext());
        final int verCode = utils.AppUtils.getVerCode(WelreTo.AppContextHolder.getContext());
        final int time = WelreTo.AppUtils.getCurrentTime();

        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // New ids continue from the current sequence. With sequence 40 and three requests with
            // id 0, they get 41, 42 and 43, and the sequence becomes 43.
            long maxRequestId = getSequence();
            long requestId = maxRequestId;


            for (Iterator<EventRequest> it = batch.iterator(); it.hasNext(); ) {
                EventRequest request = it.next();
                // set send count.
                request.setSendCount(request.getSendCount() + 1);

                // if request id is none set one.
                if (request.getRequestId() == 0) {
                    requestId++;
                    updateSequence(requestId);
                    request.setRequestId(requestId);
                }


                // Ends as the id of the batch's last request, which is sent as the envelope's
                // highest id.
                maxRequestId = request.getRequestId();

                JSONObject child = new JSONObject();
                child.put(ObneVel_2.DallaRia(new byte[]{}, ""), request.getRequestId());
                child.put(ObneVel_2.DallaRia(new byte[]{}, ""), request.getName());
                child.put(ObneVel_2.DallaRia(new byte[]{}, ""), request.getTime());
                child.put(ObneVel_2.DallaRia(new byte[]{}, ""), request.getData().toJSONObject());

                jsonArr.put(child);
            }

            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), currMid);
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), sdk.UidStore.getUidToken());
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), maxRequestId);
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), time);
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), verName);
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), verCode);
            // The item array goes in as a string, not as a nested array.
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), jsonArr.toString());

            // The batch id rises within this instance and never trails the clock. A previous id of
            // 1000 at clock 5000 becomes 5000, and a previous id of 5000 at clock 5000 becomes
            // 5001.
            id += 1;
            long currentId = System.currentTimeMillis();
            if (id < currentId) {
                id = currentId;
            }
            jsonObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), id);


            Log.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + maxRequestId + ObneVel_2.DallaRia(new byte[]{}, "") + id);

            final String postBody = jsonObject.toString();

            if (DebugLog.isDebugEnabled()) {
                DebugLog.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + postBody);
            }

            // Empty params adds nothing to the configured query.
            final String url = buildBatchUrl("");
            final String result = HttpHelper.postJson(url, postBody);
            if (DebugLog.isDebugEnabled()) {
                DebugLog.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + result);
            }

            try {
                // A null result counts as a transport failure; the URL is reported through
                // EventLogger before the batch is handed back for requeueing.
                if (null != result) {

                    JSONObject jsonObj = new JSONObject(result);
                    long retCode = jsonObj.getLong(ObneVel_2.DallaRia(new byte[]{}, ""));
                    // A nonzero code fails the whole batch even though ids and send counts were
                    // already updated; doFlush resets them on requeue.
                    if (retCode != 0) {
                        return false;
                    }

                    final JSONObject resp = jsonObj.getJSONObject(ObneVel_2.DallaRia(new byte[]{}, ""));
                    handleResponse(resp, batch);
                } else {
                    //上报服务器地址
                    try {
                        GarneLor.EventLogger.log(WelreTo.AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, "") + url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Items with result -1 are matched to requests by id. Only requests on their first send are
     * reset and requeued, so an event rejected again after a resend is not queued a second time.
     * The server sequence goes through updateSequence, so it can only raise the local counter:
     * local 43 with server 50 gives 50, while server 30 leaves 43.
     */
    private void handleResponse(JSONObject resp, List<EventRequest> reqList) {
        List<EventRequest> unReceivedList = new LinkedList<EventRequest>();
        try {
            long sequence = resp.getLong(ObneVel_2.DallaRia(new byte[]{}, ""));

            resp.getString(ObneVel_2.DallaRia(new byte[]{}, ""));

            JSONArray items = resp.getJSONArray(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (null != items && items.length() > 0 && null != reqList && reqList.size() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    long requestId = item.getLong(ObneVel_2.DallaRia(new byte[]{}, ""));
                    int res = item.getInt(ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (res == -1) {
                        Log.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + requestId);
                        for (EventRequest request : reqList) {
                            if (request.getRequestId() == requestId) {
                                Log.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + requestId + ObneVel_2.DallaRia(new byte[]{}, "") + request.getSendCount());
                                if (request.getSendCount() == 1) {
                                    request.setRequestId(0);
                                    request.setSendCount(0);
                                    unReceivedList.add(request);
                                }
                            }
                        }
                    }
                }

            }


            updateSequence(sequence);

            // 将未被接收到的事件放到等待队列
            if (!unReceivedList.isEmpty()) {
                synchronized (pendingList) {
                    int index = 0;
                    for (EventRequest r : unReceivedList) {
                        pendingList.add(index++, r);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If parsing stops partway, only the requests collected so far are put back at the
            // head, and updateSequence may not have run. sendBatch still returns true in this
            // case.
            synchronized (pendingList) {
                pendingList.addAll(0, unReceivedList);
            }
        }
    }


    private void removeExpired(List<EventRequest> requestList, int exceptTime) {
        for (Iterator<EventRequest> it = requestList.iterator(); it.hasNext(); ) {
            EventRequest item = it.next();
            if (item.getRequestId() == 0) continue;
            if (exceptTime >= item.getRequestId()) {
                Log.d(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + item.getRequestId());
                it.remove();
            }
        }
    }

    private void removeExpiredMap(Map<Long, List<EventRequest>> map, int exceptTime) {
        if (map == null) return;
        for (Iterator<Map.Entry<Long, List<EventRequest>>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, List<EventRequest>> entry = it.next();
            List<EventRequest> list = entry.getValue();
            removeExpired(list, exceptTime);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Pausing sends whatever is queued through the worker.
        flush();
    }

    @Override
    public void onUserInfoUpdated() {
        retryCount = 0;
        flush();
    }

    @Override
    public void dispatch() {
        flush();
    }

    @Override
    public void onForeground() {
        // Restarts the 60-second tick and replaces any pending one.
        scheduleFlush();
    }

    /**
     * Reads a base URL with WelreTo.AppUtils.getByKey and splits it with Uri.parse. It joins
     * params onto the query, trims a trailing slash from the path and appends service after the
     * path. Only the scheme, host, path and query are used, so a port in the base URL is not
     * carried over. Any exception yields an empty string.
     */
    private String buildUrl(String service, String params) {
        String glUrl = "";
        try {
            String glBaseUrl = WelreTo.AppUtils.getByKey(WelreTo.AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");

            if (DebugLog.isDebugEnabled())
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + glBaseUrl);

            Uri uri = Uri.parse(glBaseUrl);
            String s = uri.getScheme();
            String h = uri.getHost();
            String p = uri.getPath();
            String q = uri.getQuery();


            if (!TextUtils.isEmpty(params)) {
                // params replaces the query when the base has none or the query equals the string
                // from ObneVel_2.DallaRia; otherwise it is appended after a separator.
                if (TextUtils.isEmpty(q) || TextUtils.equals(q, ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    q = params;
                } else {
                    q += ObneVel_2.DallaRia(new byte[]{}, "") + params;
                }
            }

            if (DebugLog.isDebugEnabled())
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + s + ObneVel_2.DallaRia(new byte[]{}, "") + h + ObneVel_2.DallaRia(new byte[]{}, "") + p + ObneVel_2.DallaRia(new byte[]{}, "") + q);


            //去掉path的最后的/
            if (!TextUtils.isEmpty(p)) {
                // Only one trailing slash is removed, so a path of /api// becomes /api/ before
                // service is appended.
                int l = p.length();
                if (l > 0) {
                    char lChar = p.charAt(l - 1);
                    if (lChar == '/') p = p.substring(0, l - 1);
                }
            }

            StringBuilder builder = new StringBuilder()
                    .append(s)
                    .append(ObneVel_2.DallaRia(new byte[]{}, ""))
                    .append(h)
                    .append(p)
                    .append(service)
                    .append(TextUtils.isEmpty(q) ? "" :
                            ObneVel_2.DallaRia(new byte[]{}, "") + q);

            glUrl = builder.toString();

            if (DebugLog.isDebugEnabled())
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + service + ObneVel_2.DallaRia(new byte[]{}, "") + glUrl);
        } catch (Exception e) {

        }

        return glUrl;
    }

    private String buildSessionUrl(String params) {
        return buildUrl(ObneVel_2.DallaRia(new byte[]{}, ""), params);
    }

    private String buildBatchUrl(String params) {
        return buildUrl(ObneVel_2.DallaRia(new byte[]{}, ""), params);
    }

    /**
     * Sends a GET to the session URL with the uid, token and current time in its query. On a zero
     * return code it raises the sequence to the server's value, marks the batcher initialized and
     * requests a flush. A nonzero code or a null result is reported through EventLogger and leaves
     * initialized false, so the next doFlush tries again.
     */
    private void sendInit() {
        if (initialized) return;
        try {
            final String url = buildSessionUrl(
                    ObneVel_2.DallaRia(new byte[]{}, "") + sdk.UidStore.getUidLong()
                            + ObneVel_2.DallaRia(new byte[]{}, "") + sdk.UidStore.getUidToken()
                            + ObneVel_2.DallaRia(new byte[]{}, "") + System.currentTimeMillis()
            );


            final String result = HttpHelper.get(url);
            if (null != result) {

                JSONObject jsonObj = new JSONObject(result);
                long retCode = jsonObj.getLong(ObneVel_2.DallaRia(new byte[]{}, ""));
                if (retCode == 0) {
                    final JSONObject d = jsonObj.getJSONObject(ObneVel_2.DallaRia(new byte[]{}, ""));
                    long sequence = d.getLong(ObneVel_2.DallaRia(new byte[]{}, ""));
                    updateSequence(sequence);
                    initialized = true;
                    flush();
                    Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + sequence);
                } else {
                    //上报服务器地址
                    try {
                        GarneLor.EventLogger.log(WelreTo.AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, "") + retCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //上报服务器地址
                try {
                    GarneLor.EventLogger.log(WelreTo.AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void updateSequence(long seq) {
        // Keeps the counter from going down: a value not greater than the current one is ignored
        // and logged.
        if (sequence < seq) {
            sequence = seq;
        } else {
            Log.d(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        }

    }

    private long getSequence() {
        return sequence;
    }


    @Override
    public void setEnabled(boolean enable) {

        // Disabling does not clear the queue; events keep collecting and are sent once the batcher
        // is re-enabled, which flushes at once.
        this.enabled = enable;

        if (enabled) {
            flush();
        }

    }
}
