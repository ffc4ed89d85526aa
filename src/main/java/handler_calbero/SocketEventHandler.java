package handler_calbero;

import com.appsflyer.GsonHolder;

import okio.ByteString;

// What brirolio.SocketManager's socket events do for the app: an opened socket and each server
// message go on the event bus as ixmeFen.WebSocketClient posts them (SOCKET_OPEN, SERVER_MESSAGE
// with the message's type and raw JSON); the socket manager posts the close and failure itself.
public class SocketEventHandler {
    private static SocketEventHandler instance;

    public static SocketEventHandler getInstance() {
        if (instance == null) {
            instance = new SocketEventHandler();
        }
        return instance;
    }

    public void init() {
    }

    public void onConnected() {
        event.EventBus.getInstance().post(event.EventKey.SOCKET_OPEN, null);
    }

    public void onMessage(ByteString bytes) {
        String text = bytes.utf8();
        KuDvdTK_calbero.ServerMessage message = GsonHolder.getGson().fromJson(text, KuDvdTK_calbero.ServerMessage.class);
        message.json = text;
        event.EventBus.getInstance().post(event.EventKey.SERVER_MESSAGE, message);
    }

    public void onClosed(int code, String reason) {
    }

    public void onError(String message) {
    }
}
