package callback;

// The purchase server's reply to a request (http.ApiClient), as a server message holding the raw text.
public interface ResponseCallback {
    void onResponse(KuDvdTK_calbero.ServerMessage message);
}
