package KuDvdTK_calbero;

// A message from the game server: its type, and the raw JSON text it came as.
public class ServerMessage {
    public String type;
    public transient String json;
}
