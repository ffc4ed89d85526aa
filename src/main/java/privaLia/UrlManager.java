/*
 * Keeps one shared history of up to ten weights per url. The history is stored in app storage as a
 * JSON object mapping each url to an array of ints, read once when the instance is built and
 * written after a win. select picks the fetcher: a NetworkWaterfall on the first call or when more
 * than five minutes have passed since the last refresh, otherwise a StaggeredFetcher. Results
 * reach the caller's callback only from the fetcher now in use, so a newer select silences older
 * ones.
 */
package privaLia;

import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.DebugLog;
import com.appsflyer.SdkContext;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlManager {

	private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	private static UrlManager instance;
	private Callback callback;
	String[] urls;

	private final Map<String, List<Weight>> weights = new ArrayMap<String, List<Weight>>();
	private Fetcher current;
	private static final int MAX_HISTORY = 10;

	protected UrlManager() {
		// Field initializers run before this body, so the 0L below is replaced, and the
		// five-minute window counts from construction until the first refresh.
		lastSelectTime = System.currentTimeMillis();
		load();
	}

	private long lastSelectTime = 0L;
	private static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000;
	private boolean firstSelect = true;

	public int totalWeight(String url) {
		// Sums the stored history; for example, entries 0, 5 and 2 give 7, and an unknown url
		// gives 0.
		if (!weights.containsKey(url))
			return 0;
		List<Weight> list  = weights.get(url);
		if (list ==null)
			return 0;
		int result = 0;
		for (Weight item : list) {
			if (item == null)
				continue;
			result += item.weight;
		}
		return result;
	}

	public static class Weight {
		public int weight;

		public void setWeight(int weight) {
			this.weight = weight;
		}
	}

	public static UrlManager getInstance() {
		if(instance == null) {
			instance = new UrlManager();
		}
		return instance;
	}

	private void load() {
		String s = WelreTo.AppUtils.getByKey(SdkContext.getContext(),
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), "");

		try {
			if(TextUtils.isEmpty(s)) {
				return;
			}
			JSONObject jo = new JSONObject(s);
			Iterator<String> it = jo.keys();
			while(it.hasNext()) {
				String key = it.next();
				List<Weight> list = new LinkedList<Weight>();
				// The key's list is added before its array is read, so a non-array value leaves an
				// empty history, and non-number items read as 0.
				weights.put(key, list);
				JSONArray ary = jo.optJSONArray(key);
				if(ary == null) {
					continue;
				}
				for(int j = 0; j < ary.length(); ++j) {
					Weight weight = new Weight();
					weight.weight = ary.optInt(j, 0);
					list.add(weight);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void save() {
		try {
			JSONObject jo = new JSONObject();
			for(Map.Entry<String, List<Weight>> entry : weights.entrySet()) {
				String key = entry.getKey();
				List<Weight> list = entry.getValue();

				JSONArray ary = new JSONArray();
				for(Weight weight : list) {
					ary.put(weight.weight);
				}

				jo.put(key, ary);
			}

			WelreTo.AppUtils.putAndCommitKey(SdkContext.getContext(),
					ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), jo.toString());

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Adds a fresh weight entry for the url, keeping at most MAX_HISTORY entries.
	Weight newWeight(String url) {
		Weight weight = new Weight();
		List<Weight> list;
		if(!weights.containsKey(url)) {
			list = new LinkedList<Weight>();
			weights.put(url, list);

		}else {
			list = weights.get(url);
		}
		list.add(weight);
		if(list.size() > MAX_HISTORY) {
			// On the eleventh entry the oldest, at the head of the list, is dropped.
			list.remove(0);
		}
		return weight;
	}

	public void init() {

	}

	public void select(String[] urls, Callback callback) {
		this.callback = callback;
		this.urls = urls;
		if (firstSelect) {
			firstSelect = false;
			current = new NetworkWaterfall(this);
		} else if ((System.currentTimeMillis() - lastSelectTime) > REFRESH_INTERVAL_MS) {
			current = new NetworkWaterfall(this);
			lastSelectTime = System.currentTimeMillis();
		} else {
			current = new StaggeredFetcher(this);
		}
		current.start();
	}

	public void onSuccess(Fetcher fetcher, Connection request, Response response) {
		// Results from a fetcher replaced by a later select are dropped here.
		if(current != fetcher) {
			return;
		}
		DebugLog.d(TAG, fetcher.getName()
				+ ObneVel.ObneVel_2.DallaRia(new byte[] {}, "")
				+ fetcher.selected.url);
		final Callback callback = this.callback;
		if(callback != null) {
			callback.onSuccess(request, response);
		}
	}

	public void onFailure(Fetcher fetcher) {
		if(current != fetcher) {
			return;
		}

		final Callback callback = this.callback;
		if(callback != null) {
			callback.onFailure();
		}
	}

	public interface Callback {
		void onSuccess(Connection request, Response response);
		void onFailure();
	}
}
