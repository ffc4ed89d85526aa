package prirelor;

import org.json.JSONObject;

public interface ResponseListener {
    void onResponse(SocketClient adType, JSONObject placements);
}
