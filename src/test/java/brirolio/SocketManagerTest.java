package brirolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import event.EventBus;
import event.EventKey;

import gameserver.GameServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    private final List<EventKey> seen = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        GameServer.shutdown();
    }

    private static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private void connect(String urls) throws Exception {
        seen.clear();
        lTm9oir_calbero.ObneVel_2.serverUrls = urls;
        SocketManager.getInstance().urls = null;
        SocketManager.getInstance().connect();
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void theRaceFailsWhenAllUrlsAreDeadAndKeepsTheOneThatOpens() throws Exception {
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_OPEN);
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_CLOSED);

        connect(deadUrl() + " " + deadUrl());
        assertEquals(List.of(EventKey.SOCKET_CLOSED), seen);

        String live = GameServer.start(0);
        connect(deadUrl() + " " + live);
        assertEquals(List.of(EventKey.SOCKET_OPEN), seen);
        assertTrue(SocketManager.getInstance().getUrl().startsWith(live));
        assertEquals(1, GameServer.connections);

        prirelor.HandshakeEvent handshake = new prirelor.HandshakeEvent();
        handshake.type = "handshake";
        assertTrue(SocketManager.getInstance().sendMessage(handshake));
        for (int i = 0; i < 100 && GameServer.received.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("{\"type\":\"handshake\"}", GameServer.received.get(0));
    }
}
