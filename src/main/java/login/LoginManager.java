package login;

// The login of the second socket stack (brirolio.SocketManager), as ixmeFen.Login logs in over
// ixmeFen.WebSocketClient; its outcome is posted as LOGIN_STATUS on the event bus (purchase/BillingManager).
public class LoginManager extends ixmeFen.Login {
    private static LoginManager instance;

    public enum LoginState {
        SUCCESS
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    @Override
    protected boolean send(KuDvdTK_calbero.ServerRequest request) {
        return brirolio.SocketManager.getInstance().sendMessage(request);
    }
}
