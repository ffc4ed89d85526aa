package prirelor;

// The handshake request, which the socket sends before the user is logged in.
public class HandshakeEvent extends KuDvdTK_calbero.RpE3iA9_calbero_2 {
}
