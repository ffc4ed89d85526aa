/*
 * Races URLs through UrlManager.select and records which Connection the callback reports as
 * winner, or whether it reports failure. race() polls the main looper until one callback fires,
 * then returns the manager so each test can read the weights it kept. One test pairs a live
 * GameServer with a socket that never answers, to check that the loser is cancelled; the other
 * gives two refused URLs.
 */
package privaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;

import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The URL manager's first-run race: NetworkWaterfall.
@RunWith(RobolectricTestRunner.class)
public class NetworkWaterfallTest {
    /**
     * Set by onSuccess; race stops waiting once this or failed is set.
     */
    private Connection winner;
    private boolean failed;

    @After
    public void stopServer() throws Exception {
        GameServer.shutdown();
    }

    private UrlManager race(String... urls) throws Exception {
        UrlManager manager = new UrlManager();
        manager.select(urls, new UrlManager.Callback() {
            public void onSuccess(Connection request, Response response) { winner = request; }
            public void onFailure() { failed = true; }
        });
        for (int i = 0; i < 100 && winner == null && !failed; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return manager;
    }

    private static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void theFirstToLoadWinsAndTheRestAreCancelled() throws Exception {
        // This socket is bound but accepts nothing during the race, so no handshake completes on
        // it and the live server wins.
        try (ServerSocket silent = new ServerSocket(0)) {
            String slow = "ws://127.0.0.1:" + silent.getLocalPort() + "/";
            String live = GameServer.start(0);
            UrlManager manager = race(slow, live);
            assertEquals(live, winner.getUrl());
            // One win adds one to the winner's total weight; the loser stays at zero.
            assertEquals(1, manager.totalWeight(live));
            assertEquals(0, manager.totalWeight(slow));
            silent.setSoTimeout(5000);
            Socket pending = null;
            try {
                // If the loser reached the TCP connect, it waits in the backlog; otherwise accept
                // times out after 5 s, meaning it was cancelled before connecting.
                pending = silent.accept();
            } catch (SocketTimeoutException cancelledBeforeItConnected) {
            }
            if (pending != null) {
                pending.setSoTimeout(5000);
                pending.getInputStream().readAllBytes(); // ends: the loser's connection is cancelled
                pending.close();
            }
            assertEquals(1, GameServer.connections);
            // Releases the winning connection, then idles the looper so work posted meanwhile runs
            // before the test ends.
            winner.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void whenAllFailTheRaceFinishesWithoutWinner() throws Exception {
        String first = deadUrl();
        String second = deadUrl();
        UrlManager manager = race(first, second);
        assertTrue(failed);
        assertNull(winner);
        // A race with no winner adds weight to neither URL.
        assertEquals(0, manager.totalWeight(first) + manager.totalWeight(second));
    }
}
