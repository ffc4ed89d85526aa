package prirelor;

// The handshake request (MessageFactory.buildMessage(), sent by ixmeFen.Login), which the socket sends before the user is logged in.
public class HandshakeRequest extends KuDvdTK_calbero.ServerRequest {
    public com.google.gson.JsonElement data;
}
