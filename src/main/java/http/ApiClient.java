package http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import callback.ResponseCallback;

import com.appsflyer.GsonHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Posts a request as JSON to the purchase server and hands the reply, on the main thread, to the
// callback (purchase/BillingManager).
public class ApiClient {
    // The purchase server's address, a setting the run or a test gives; each request's path goes after it.
    public static String baseUrl = "";

    private static ApiClient instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    // Whether the request went out; a reply only comes when the server answered.
    public boolean post(String url, Object body, final ResponseCallback callback) {
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        final String address = baseUrl + url;
        final String json = GsonHolder.getGson().toJson(body);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String reply = GarneLor.HttpHelper.postJson(address, json);
                if (reply == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        KuDvdTK_calbero.ServerMessage message = new KuDvdTK_calbero.ServerMessage();
                        message.json = reply;
                        callback.onResponse(message);
                    }
                });
            }
        });
        return true;
    }
}
