package KuDvdTK_calbero;

// A request to the game server, sent as JSON (ixmeFen.WebSocketClient.sendRequest).
public class ServerRequest {
    public String type;
}
