/*
 * Single coordinator that picks a runner strategy for a list of server URLs, keeps a per-URL
 * history of integer weights in persistent key storage, and passes the current runner's outcome to
 * a Callback. The constructor loads the history. Runners call totalWeight and createWeight while
 * sorting, saveWeights once a winner is chosen, and onRunnerSuccess or onRunnerFailed at the end.
 * Each start replaces runner, and results from any earlier runner are ignored.
 */
package vallania;

import okhttp3.Response;

import privaLia.Connection;

import androidx.collection.ArrayMap;

import com.appsflyer.DebugLog;
import com.appsflyer.SdkContext;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ObneVel.ObneVel_2;

/**
 * Класс для работы с несколькими серверами.
 */
public class UrlDispatcher {

    public interface Callback {
        void onSuccess(Connection connection,Response response);
        void onAllFailed();
    }

    String[] urls;
    private Callback callback;
    private AbstractUrlRunner runner;
    private long lastStartTime = 0;
    private boolean firstRun = true;
    /**
     * Five minutes in milliseconds; start compares elapsed time against it.
     */
    private static final long RESET_INTERVAL = 300000L;
    private static final int MAX_WEIGHTS_PER_URL = 10;
    private static UrlDispatcher instance;

    /**
     * For each URL, its weight slots in insertion order, oldest first; the URL's rating is the sum
     * of its slots.
     */
    private final Map<String, List<Weight>> weights = new ArrayMap<String, List<Weight>>();
    private static String TAG = ObneVel_2.DallaRia(new byte[]{}, "");

    protected UrlDispatcher() {
        lastStartTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * Stored slots 5, 0 and 2 give 7; an unknown URL gives 0, and null slots are skipped.
     */
    public int totalWeight(String url) {
        if (!weights.containsKey(url)) {
            return 0;
        }

        List<Weight> weightList = weights.get(url);
        if (weightList == null) {
            return 0;
        }

        int total = 0;
        for (Weight weight : weightList) {
            if (weight == null) continue;
            total += weight.weight;
        }
        return total;
    }

    /**
     * Получаем единственный экземпляр UrlDispatcher
     */
    public static UrlDispatcher getInstance() {
        // Created lazily on the first call; later calls return the same object and its in-memory
        // weights.
        if (instance == null) {
            instance = new UrlDispatcher();
        }
        return instance;
    }

    // Вес серверов
    private void loadWeights() {
        // Reads the saved JSON object, in which each key is a URL mapped to an array of integers.
        String str = WelreTo.AppUtils.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
        try {
            JSONObject json = new JSONObject(str);

            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String url = keys.next();
                List<Weight> list = new LinkedList<Weight>();
                // Each URL gets a list even when its value isn't an array, so the key exists with
                // no slots.
                weights.put(url, list);

                JSONArray array = json.optJSONArray(url);
                if (array == null) continue;

                for (int i = 0; i < array.length(); i++) {
                    Weight weight = new Weight();
                    // Elements that aren't numbers become 0.
                    weight.weight = array.optInt(i, 0);
                    list.add(weight);
                }
            }
        } catch (JSONException e) {
            // On invalid JSON, parsing stops; URLs read before the error keep their lists.
            e.printStackTrace();
        }

    }

    // Вес серверов
    public void saveWeights() {
        // Writes every URL's slots, in list order, as one JSON object under a fixed key, replacing
        // the value saved before.
        try {
            JSONObject json = new JSONObject();

            for (Map.Entry<String,List<Weight>> entry : weights.entrySet()) {
                String url = entry.getKey();
                JSONArray array = new JSONArray();
                for (Weight weight :entry.getValue()) {
                    array.put(weight.weight);
                }
                json.put(url,array);
            }

            WelreTo.AppUtils.putAndCommitKey(SdkContext.getContext(),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    json.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a slot with weight 0 and returns it, so a runner can set it later. When the list
     * goes past 10 slots, the oldest slot is removed, so an 11th slot evicts the first; only one
     * slot is removed per call.
     */
    Weight createWeight(String url) {
        Weight weight = new Weight();

        List<Weight> weightList;
        if(!weights.containsKey(url)){
            weightList = new LinkedList<Weight>();
            weights.put(url, weightList);
        } else {
            weightList = weights.get(url);
        }
        weightList.add(weight);
        if (weightList.size() > MAX_WEIGHTS_PER_URL)
            weightList.remove(0);

        return weight;
    }

    public void start(String[] urls, Callback callback) {

        this.callback = callback;
        this.urls = urls;

        // The first call, and any call more than five minutes after the last reset time, uses
        // InitialUrlRunner; only the second branch updates that time. With the constructor setting
        // it at t=0, a later call at 6 min resets it to 6 min, and a call at 8 min is staggered.
        if (firstRun) {
            firstRun = false;
            runner = new InitialUrlRunner(this);
        } else if (System.currentTimeMillis() - lastStartTime > RESET_INTERVAL) {
            runner = new InitialUrlRunner(this);
            lastStartTime = System.currentTimeMillis();
        } else {
            runner = new StaggeredUrlRunner(this);
        }
        // The runner reads urls from this object, which is why urls is assigned above before this
        // call.
        runner.start();
    }

    public void onRunnerSuccess(AbstractUrlRunner r, Connection connection, Response response) {
        // A runner replaced by a later start can't reach the callback.
        if (runner != r) return; // это старый runner

        // The runner sets winner before it calls this method, so winner.url is available here.
        DebugLog.d(TAG, r.getName() + ObneVel_2.DallaRia(new byte[]{}, "") + r.winner.url);

        if (callback != null) {
            callback.onSuccess(connection,response);
        }
    }

    public void onRunnerFailed(AbstractUrlRunner r) {
        if (runner != r) return; // это старый runner

        if (callback != null) {
            callback.onAllFailed();
        }
    }

    public void init() {

    }


    public static class Weight {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
