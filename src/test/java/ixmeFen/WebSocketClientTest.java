/*
 * Runs WebSocketClient against a local GameServer and against ports where nothing listens, and
 * watches the bus for SOCKET_OPEN and SOCKET_CLOSED. connect() puts a space-separated URL list in
 * AppConfig, registers the listeners and polls until the first event arrives, idling the main
 * looper so callbacks posted there run. The login test also checks that a request is refused
 * before login completes, and that shutting the server down logs the user out.
 */
package ixmeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class WebSocketClientTest {
    /**
     * Keys posted to the bus listeners; connect stops waiting as soon as one arrives.
     */
    private final List<EventKey> seen = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        GameServer.shutdown();
    }

    private static String deadUrl() throws Exception {
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so a connection to this URL is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private void connect(String urls) throws Exception {
        lTm9oir_calbero.AppConfig.serverUrls = urls;
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_OPEN);
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_CLOSED);
        WebSocketClient.getInstance().setOverrideId(null);
        WebSocketClient.getInstance().connect();
        // Up to 100 rounds of a 50 ms sleep plus a looper idle, about five seconds of real time,
        // before giving up.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void theRaceKeepsTheUrlThatOpensAndWeighsIt() throws Exception {
        // Port 0 lets the server pick a free port; start returns its URL.
        String live = GameServer.start(0);

        connect(deadUrl() + " " + live);

        assertEquals(List.of(EventKey.SOCKET_OPEN), seen);
        assertEquals(live, WebSocketClient.getInstance().getUrl());
        // A positive weight shows UrlManager credited the URL that opened.
        assertTrue(privaLia.UrlManager.getInstance().totalWeight(live) > 0);
        assertEquals(1, GameServer.connections);
    }

    @Test
    public void theSocketLogsInOnOpenAndOutOnClose() throws Exception {
        // the uid's prefs key is hidden, "" here, and the URL weights saved on open share it: the uid
        // goes there as the handshake's answer comes, before the login reads it
        EventBus.getInstance().register((key, data) -> cyreTor.CommonUtils.putAndCommitKey(
                org.robolectric.RuntimeEnvironment.getApplication(), "", "uid-7"), EventKey.SERVER_MESSAGE);
        Login.getInstance().init();
        List<Object> status = new ArrayList<>();
        List<Boolean> sentBeforeLogin = new ArrayList<>();
        EventBus.getInstance().register((key, data) -> status.add(data), EventKey.LOGIN_STATUS);
        EventBus.getInstance().register((key, data) -> {
            // sendRequest, called from the SOCKET_OPEN listener, answers false because login has
            // not finished yet.
            sentBeforeLogin.add(WebSocketClient.getInstance().sendRequest(new utOiN4m_calbero.ServerTimeRequest()));
        }, EventKey.SOCKET_OPEN);

        connect(GameServer.start(0));
        until(() -> !status.isEmpty());

        assertEquals(List.of(false), sentBeforeLogin);
        // the handshake's keys are hidden, "" here
        assertEquals(List.of("{\"data\":{\"\":{}}}", "{\"data\":{\"uid\":\"uid-7\"}}"), GameServer.received);
        assertEquals(List.of(login.LoginManager.LoginState.SUCCESS), status);
        assertTrue(Login.getInstance().isLoggedIn());

        // Shutting the server down closes the socket, and the client's close handling clears
        // Login.loggedIn.
        GameServer.shutdown();
        until(() -> !Login.loggedIn);
        assertFalse(Login.getInstance().isLoggedIn());
    }

    /**
     * Polls up to 100 times, 30 ms apart, running pending main-looper work between checks.
     */
    private static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void whenNoUrlOpensTheSocketIsClosed() throws Exception {
        // Both URLs refuse, so the race ends without a winner and only SOCKET_CLOSED is posted.
        connect(deadUrl() + " " + deadUrl());

        assertEquals(List.of(EventKey.SOCKET_CLOSED), seen);
    }
}
