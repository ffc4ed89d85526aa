package prirelor;

// The login request, which the socket sends before the user is logged in.
public class AuthEvent extends KuDvdTK_calbero.RpE3iA9_calbero_2 {
}
