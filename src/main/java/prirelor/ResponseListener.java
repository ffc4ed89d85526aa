/*
 * Callback that receives a JSON message together with a WebSocketClient.
 */
package prirelor;

import org.json.JSONObject;

public interface ResponseListener {
    void onResponse(ixmeFen.WebSocketClient client, JSONObject message);
}
