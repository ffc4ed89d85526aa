// A stand-in for the game server, not rebuilt here: a plain WebSocket server on this machine.
package gameserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Accepts the sockets (ixmeFen.WebSocketClient, brirolio.SocketManager) on 127.0.0.1 and answers
 * each JSON request the code sends (the login's handshake and auth too) with a message of the
 * request's type (the code's type names are hidden, so "" when the
 * request names none) carrying the server time in seconds under the data and time keys the code
 * reads (also hidden, so ""). Each answer goes out as a text frame, which ixmeFen.WebSocketClient
 * reads, and as a binary frame, which brirolio.SocketManager reads (the two sockets' requests are
 * alike, so it cannot tell them apart). It logs and keeps what it receives.
 */
public class GameServer extends WebSocketServer {
    private static GameServer server;
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());
    public static volatile int connections = 0;

    private GameServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the stand-in on the port (0: a free one) and returns its URL. */
    public static synchronized String start(int port) throws InterruptedException {
        shutdown();
        received.clear();
        connections = 0;
        server = new GameServer(port);
        server.start();
        for (int i = 0; i < 200 && server.getPort() <= 0; i++) {
            Thread.sleep(10);
        }
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public static synchronized void shutdown() throws InterruptedException {
        if (server != null) {
            server.stop(1000);
            server = null;
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        connections++;
        System.out.println("[game server] open " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        System.out.println("[game server] got " + message);
        try {
            JSONObject request = new JSONObject(message);
            JSONObject data = new JSONObject().put("", System.currentTimeMillis() / 1000);
            String reply = new JSONObject().put("type", request.optString("type", "")).put("", data).toString();
            System.out.println("[game server] sent " + reply);
            conn.send(reply);
            conn.send(reply.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[game server] " + e);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[game server] " + ex);
    }

    @Override
    public void onStart() {
    }
}
