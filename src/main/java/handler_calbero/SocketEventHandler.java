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
        String s = bytes.utf8();
        KuDvdTK_calbero.AlteBex_2 ack = GsonHolder.getGson().fromJson(s, KuDvdTK_calbero.AlteBex_2.class);
        ack.PbdAsTP_calbero = s;
        event.EventBus.getInstance().post(event.EventKey.SERVER_MESSAGE, ack);
    }

    public void onClosed(int code, String reason) {
    }

    public void onError(String message) {
    }
}
