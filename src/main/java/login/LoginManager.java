package login;

// The login's outcome, posted as LOGIN_STATUS on the event bus (purchase/BillingManager).
public class LoginManager {
    public enum LoginState {
        SUCCESS
    }
}
