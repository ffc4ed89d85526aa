package drataNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import privaLia.RpE3iA9_calbero_2;

@RunWith(RobolectricTestRunner.class)
public class NetworkWaterfallTest {
    private final Map<String, Integer> positions = new HashMap<>();
    private String winnerUrl;
    private boolean finished;
    private boolean failed;

    @After
    public void stopServer() throws Exception {
        GameServer.shutdown();
    }

    private NetworkWaterfall race(String... urls) throws Exception {
        NetworkWaterfall waterfall = new NetworkWaterfall(new WaterfallHost() {
            public String[] getUrls() { return urls; }
            public void setPosition(String url, int position) { positions.put(url, position); }
            public void onWinner(Waterfall w, RpE3iA9_calbero_2 loader, Response info) {
                winnerUrl = loader.getUrl();
            }
            public void onFinished() { finished = true; }
            public void onFailure(Waterfall w) { failed = true; }
        });
        waterfall.start();
        for (int i = 0; i < 100 && !finished; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return waterfall;
    }

    private static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void theFirstToLoadWinsAndTheRestAreCancelled() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            String slow = "ws://127.0.0.1:" + silent.getLocalPort() + "/";
            String live = GameServer.start(0);
            NetworkWaterfall waterfall = race(slow, live);
            assertEquals(live, winnerUrl);
            assertTrue(finished);
            assertEquals(Map.of(live, 1), positions);
            try (Socket pending = silent.accept()) {
                pending.setSoTimeout(5000);
                pending.getInputStream().readAllBytes(); // ends: the loser's connection is cancelled
            }
            assertEquals(1, GameServer.connections);
            waterfall.winner.loader.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void whenAllFailTheRaceFinishesWithoutWinner() throws Exception {
        race(deadUrl(), deadUrl());
        assertTrue(finished);
        assertTrue(failed);
        assertNull(winnerUrl);
        assertTrue(positions.isEmpty());
    }
}
