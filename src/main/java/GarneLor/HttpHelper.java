/*
 * Blocking and enqueued HTTP calls through OkHttp, each building a new client for its own request.
 * get and postJson block until the reply comes and return the body text, or null on failure, after
 * logging the URL and error through EventLogger. getAsync and postFormAsync hand the request to
 * OkHttp, whose callback receives the result. Because the blocking calls wait on the network, they
 * must not run on Android's main thread.
 */
package GarneLor;

import WelreTo.AppContextHolder;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

public class HttpHelper {

    public static String get(String url) {
        String body = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // Try-with-resources closes the response; the body is read whatever the HTTP status,
            // so an error page's text is returned as well.
            try (Response response = client
                    .newCall(request)
                    .execute()) {
                body = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                String message = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + e.getMessage();
                // The failure is recorded through EventLogger.log as an exception in
                // CrashReporter, and body stays null.
                EventLogger.log(AppContextHolder.getContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Errors in building the request, such as a malformed URL, are caught and printed, and in that
     * case the callback is never called.
     */
    public static void getAsync(String url, Callback callback) {
        try {
            new OkHttpClient()
                    .newCall(new Request.Builder()
                            .url(url)
                            .build())
                    .enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String postJson(String url, String json) {
        String responseBody = null;
        try {
            OkHttpClient client = new OkHttpClient();
            String mediaType = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            MediaType mt = MediaType.parse(mediaType);
            RequestBody body = RequestBody.create(mt, json);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            try {
                Response response = client
                        .newCall(request)
                        .execute();
                // A non-2xx status logs the URL and then throws into the catch below, so the
                // caller gets null instead of the error body.
                if (!response.isSuccessful()) {
                    EventLogger.log(AppContextHolder.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url);
                    throw new IOException(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + response);
                }
                responseBody = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                String message = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + url + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + e.getMessage();
                EventLogger.log(AppContextHolder.getContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    public static void postFormAsync(String url, Callback callback) {
        try {
            ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            OkHttpClient client = new OkHttpClient();
            MediaType.parse(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            // The request carries an empty form body; only the URL and the POST method distinguish
            // it.
            FormBody body = new FormBody.Builder().build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            try {
                client.newCall(request).enqueue(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
