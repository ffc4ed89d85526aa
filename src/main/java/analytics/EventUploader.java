/*
 * Queues analytics events from any thread and uploads them in batches on a dedicated background
 * thread. enqueue adds an item under a lock and signals the handler, which calls flushEvents;
 * flushEvents sends only when the network is up and a uid exists. Each event gets a sequence
 * number from a counter kept in stored preferences, and the server seeds that counter when it is
 * zero. Failed batches go back to the front of the queue, and a server reset puts the newly
 * numbered events back for renumbering.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import WelreTo.AppContextHolder;
import WelreTo.AppUtils;
import ZenleZa.JsonSerializable;
import sdk.UidStore;
import utils.DeviceInfo;
import ObneVel.ObneVel_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventUploader {
	private static String TAG = ObneVel_2.DallaRia(new byte[]{}, "");

	/**
	 * Must run before enqueue or sendMessage, because handler stays null until here.
	 */
	public void init() {
		handlerThread = new HandlerThread(ObneVel_2.DallaRia(new byte[]{}, ""));
		handlerThread.start();
		// The handler is bound to the background looper, so the HTTP calls in flushEvents never
		// run on the caller's thread.
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					flushEvents();
				}
			}
		};
	}

	// 释放资源
	void close() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(handler);
		}

		if (handlerThread != null) {
			handlerThread.quit();
		}
	}

	// 事件入队列
	void enqueue(String values, JsonSerializable payload) {
		// Callers add from their own threads while the handler thread drains the list, so every
		// access locks on the list.
		synchronized (pendingEvents) {
			pendingEvents.add(new EventItem(values, payload));
		}

		DebugLog.v(TAG,
				ObneVel_2.DallaRia(new byte[]{}, "")
		);
		sendMessage(1);
	}

	/**
	 * Dropping a queued message before sending collapses a burst into one flush: three enqueues
	 * before the looper runs give a single flushEvents call.
	 */
	void sendMessage(int what) {
		handler.removeMessages(what);
		handler.sendEmptyMessage(what);
	}

	private void flushEvents() {
		// With no network or no uid, events stay queued and are retried on the next enqueue.
		if (!DeviceInfo.isNetworkAvailable(mContext) || TextUtils.isEmpty(UidStore.getUid())) {
			DebugLog.v(TAG,
					ObneVel_2.DallaRia(new byte[]{}, "")
			);
			return;
		}

		final List<EventItem> pendingEvents;
		synchronized (this.pendingEvents) {
			if (this.pendingEvents.size() == 0) {
				return;
			}
			// The list is copied and cleared under the lock, so the slow upload runs without the
			// lock and new events can keep arriving.
			pendingEvents = new LinkedList<EventItem>(this.pendingEvents);
			this.pendingEvents.clear();
		}

		sendEvents(pendingEvents);
	}

	private void sendEvents(List<EventItem> pendingEvents) {
		// This must be recorded before buildPayload, which numbers these items in place; after
		// that they can't be told apart.
		List<EventItem> unnumberedEvents = new LinkedList<EventItem>();
		for (EventItem item: pendingEvents) {
			// 记录尚未分配序号的事件
			if (item.getSequence() == 0) {
				unnumberedEvents.add(item);
			}
		}

		JSONObject postData = buildPayload(pendingEvents);
		if (postData == null) { // 本次请求发送失败了
			DebugLog.e(TAG,
					ObneVel_2.DallaRia(new byte[]{}, ""));
			synchronized (this.pendingEvents) {
				// Put back at the front so the oldest events are retried first.
				this.pendingEvents.addAll(0, pendingEvents);
			}
			return;
		}

		String message = postData.toString();
		DebugLog.v(TAG,
				ObneVel_2.DallaRia(new byte[]{}, "")
				+ message);
		String ret = AppUtils.postHttp(
				buildUrl(ObneVel_2.DallaRia(new byte[]{}, "")),
				message
		);
		if (ret == null) {//服务器返回数据异常
			DebugLog.v(TAG,
					ObneVel_2.DallaRia(new byte[]{}, "")
					+ message);
			synchronized (this.pendingEvents) {
				// The whole batch is requeued with the numbers already assigned, so a retry
				// resends the same sequence values.
				this.pendingEvents.addAll(0, pendingEvents);
			}
		} else {
			try {
				JSONObject replyPayload = new JSONObject(ret);
				int status = replyPayload.getInt(ObneVel_2.DallaRia(new byte[]{}, ""));

				DebugLog.v(TAG,
						ObneVel_2.DallaRia(new byte[]{}, "")
						+ ret);

				if (status != 0) { // 远端返回错误了
					Log.e(TAG,
							ObneVel_2.DallaRia(new byte[]{}, "")
							+ ret);
				}

				// Only events first numbered in this batch are cleared to 0 and requeued to get
				// fresh numbers; events that came in already numbered are not resent.
				if (status == -1) { // 此时表示重置了编号
					saveLastSequence(0);
					for (EventItem item: unnumberedEvents) {
						item.setSequence(0);
					}

					synchronized (this.pendingEvents) {
						this.pendingEvents.addAll(0, unnumberedEvents);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


	private JSONObject buildPayload(List<EventItem> pendingEvents) {
		String uid = UidStore.getUid();
		int createTime = AppUtils.getCurrentTime();

		JSONArray events = new JSONArray();
		JSONObject postData = new JSONObject();
		try {
			long lastSequence = getLastSequence();
			// A stored value of 0 means there is no counter yet. The start value comes from the
			// server, and any failure returns null so the caller requeues.
			if (lastSequence == 0L) { // requst sequence from server
				JSONObject data = new JSONObject();
				data.put(ObneVel_2.DallaRia(new byte[]{}, ""), uid);
				DebugLog.v(TAG,
						ObneVel_2.DallaRia(new byte[]{}, ""));
				String resp = AppUtils.postHttp(buildUrl(ObneVel_2.DallaRia(new byte[]{}, "")), data.toString());
				if (resp != null) {
					JSONObject respJson = new JSONObject(resp);
					int code = respJson.optInt(ObneVel_2.DallaRia(new byte[]{}, ""));
					if (code != 0) {
						DebugLog.e(TAG,
								ObneVel_2.DallaRia(new byte[]{}, "")
								+ code);
						return null;
					} else {
						lastSequence = respJson.optLong(ObneVel_2.DallaRia(new byte[]{}, ""));
					}
				} else {
					DebugLog.e(TAG,
							ObneVel_2.DallaRia(new byte[]{}, "")
					);
					return null;
				}
			} // end of request sequence from server

			// 请求到序号了，开始正式发数据包
			postData.put(ObneVel_2.DallaRia(new byte[]{}, ""), lastSequence + 1);
			DebugLog.v(TAG,
					ObneVel_2.DallaRia(new byte[]{}, "")
					+ (lastSequence + 1)
					+ ObneVel_2.DallaRia(new byte[]{}, "") + pendingEvents.size());
			for (EventItem item: pendingEvents) {
				if (item.getSequence() == 0) {
					// 当前包未分配编号
					lastSequence++;
					item.setSequence(lastSequence);
				}

				// 序号、时间戳、payload
				JSONObject eventObject = new JSONObject();
				eventObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), item.getSequence());
				eventObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), item.getTimestamp());
				eventObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), item.getValues());
				eventObject.put(ObneVel_2.DallaRia(new byte[]{}, ""), item.getPayload().toJSONObject());

				// 加入事件数组
				events.put(eventObject);
			}
			// end 序号、时间戳、payload

			saveLastSequence(lastSequence);
			postData.put(ObneVel_2.DallaRia(new byte[]{}, ""), createTime);
			postData.put(ObneVel_2.DallaRia(new byte[]{}, ""), uid);
			postData.put(ObneVel_2.DallaRia(new byte[]{}, ""), events);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return postData;
	}

	private long getLastSequence() {
		return AppUtils.getByKey(mContext, ObneVel_2.DallaRia(new byte[]{}, ""), 0L);
	}

	private void saveLastSequence(long sequence) {
		AppUtils.putAndCommitKey(mContext, ObneVel_2.DallaRia(new byte[]{}, ""), sequence);
	}

	/**
	 * The host comes from stored preferences; when it is absent, the empty default leaves the path
	 * alone.
	 */
	private String buildUrl(String path) {
		String requestHost = AppUtils.getByKey(mContext,
				ObneVel_2.DallaRia(new byte[]{}, "")
				, "");
		return requestHost + path;
	}


	/**
	 * Shared queue whose front holds the oldest events, including requeued ones.
	 */
	private final List<EventItem> pendingEvents = new LinkedList<EventItem>();

	private Context mContext = AppContextHolder.getContext();

	private Handler handler;

	private HandlerThread handlerThread;
}
