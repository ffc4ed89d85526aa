package ixmeFen;

import com.google.gson.JsonParser;

import event.EventBus;
import event.EventKey;

import org.json.JSONException;
import org.json.JSONObject;

// The login: when the socket opens it sends the handshake, hands the protos of the answer to the
// Pomelo session (client protos to its encoder, server protos to its decoder), then sends the auth
// with the user's uid; the server's answer to the auth logs the user in (LOGIN_STATUS SUCCESS on the
// event bus); a closed socket logs out, a new one logs in anew. Until logged in, the sockets send
// only the handshake and auth requests. The answers' types are hidden, so the login takes the
// answers in the order of its requests.
public class Login implements event.EventListener {
    private static Login instance;

    public static boolean loggedIn = false;

    private final sydaVia.PomeloSession session = new sydaVia.PomeloSession();
    private KuDvdTK_calbero.ServerRequest waiting; // the request whose answer comes next

    public static Login getInstance() {
        if (instance == null) {
            instance = new Login();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void init() {
        EventBus.getInstance().register(this, EventKey.SOCKET_OPEN);
        EventBus.getInstance().register(this, EventKey.SERVER_MESSAGE);
        EventBus.getInstance().register(this, EventKey.SOCKET_CLOSED);
        EventBus.getInstance().register(this, EventKey.SOCKET_FAILED);
    }

    // sends a login request over this login's socket
    protected boolean send(KuDvdTK_calbero.ServerRequest request) {
        return WebSocketClient.getInstance().sendRequest(request);
    }

    private void request(KuDvdTK_calbero.ServerRequest request) {
        waiting = send(request) ? request : null;
    }

    @Override
    public void onEvent(EventKey key, Object data) {
        if (key == EventKey.SOCKET_OPEN) {
            loggedIn = false;
            prirelor.HandshakeRequest handshake = new prirelor.HandshakeRequest();
            try {
                handshake.data = JsonParser.parseString(prirelor.MessageFactory.buildMessage().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request(handshake);
        } else if (key != EventKey.SERVER_MESSAGE) {
            waiting = null;
            loggedIn = false;
        } else if (waiting instanceof prirelor.HandshakeRequest) {
            try {
                JSONObject answer = new JSONObject(((KuDvdTK_calbero.ServerMessage) data).json);
                JSONObject sys = answer.optJSONObject(prirelor.MessageFactory.headerKey);
                JSONObject protos = sys == null ? null : sys.optJSONObject(prirelor.MessageFactory.typeProtos);
                if (protos != null) {
                    session.update(protos.optJSONObject(prirelor.MessageFactory.clientType),
                            protos.optJSONObject(prirelor.MessageFactory.typeServer));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            prirelor.AuthRequest auth = new prirelor.AuthRequest();
            auth.data.uid = sdk.UidStore.getUid();
            request(auth);
        } else if (waiting instanceof prirelor.AuthRequest) {
            waiting = null;
            loggedIn = true;
            EventBus.getInstance().post(EventKey.LOGIN_STATUS, login.LoginManager.LoginState.SUCCESS);
        }
    }
}
