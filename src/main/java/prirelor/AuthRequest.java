package prirelor;

// The login request with the user's uid (ixmeFen.Login), which the socket sends before the user is logged in.
public class AuthRequest extends KuDvdTK_calbero.ServerRequest {
    public final Data data = new Data();

    public static class Data {
        public String uid;
    }
}
