package KuDvdTK_calbero;

// A request to the game server, sent as JSON (ixmeFen.WebSocketClient.sendRequest).
public class RpE3iA9_calbero_2 {
    public String type;
}
