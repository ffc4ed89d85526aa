/*
 * Runs SocketManager's connection race against local sockets: URLs pointing at freed ports all
 * fail, and a live GameServer among them wins. After the win the handshake and the auth go out,
 * LoginManager reports success, and the user is logged out once the server stops. The test listens
 * on the EventBus for socket, server-message and login events, and it advances Robolectric's main
 * looper while it polls.
 */
package brirolio;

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
public class SocketManagerTest {
    /**
     * Socket events seen by the current connect, cleared at its start.
     */
    private final List<EventKey> seen = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        GameServer.shutdown();
    }

    private static String deadUrl() throws Exception {
        // Port 0 takes a free port; closing the socket at once leaves a URL where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private void connect(String urls) throws Exception {
        seen.clear();
        // URLs are space separated, and clearing the manager's urls field makes connect take the
        // new list.
        lTm9oir_calbero.AppConfig.serverUrls = urls;
        SocketManager.getInstance().urls = null;
        SocketManager.getInstance().connect();
        // Up to 100 rounds of a 50 ms sleep and 200 ms of looper time, ending once an open or
        // close event arrives.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void theRaceFailsWhenAllUrlsAreDeadAndKeepsTheOneThatOpensWhereTheUserLogsIn() throws Exception {
        // the uid's prefs key is hidden, "" here, and the URL weights saved on open share it: the uid
        // goes there as the handshake's answer comes, before the login reads it
        EventBus.getInstance().register((key, data) -> cyreTor.CommonUtils.putAndCommitKey(
                org.robolectric.RuntimeEnvironment.getApplication(), "", "uid-8"), EventKey.SERVER_MESSAGE);
        // init runs before connect so LoginManager is set up when the socket opens.
        login.LoginManager.getInstance().init();
        List<Object> status = new ArrayList<>();
        List<Boolean> sentBeforeLogin = new ArrayList<>();
        EventBus.getInstance().register((key, data) -> status.add(data), EventKey.LOGIN_STATUS);
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_OPEN);
        EventBus.getInstance().register((key, data) -> seen.add(key), EventKey.SOCKET_CLOSED);
        EventBus.getInstance().register((key, data) -> {
            // A send tried as soon as the socket opens; its result is recorded for the check after
            // login.
            sentBeforeLogin.add(SocketManager.getInstance().sendMessage(new utOiN4m_calbero.ServerTimeRequest()));
        }, EventKey.SOCKET_OPEN);

        connect(deadUrl() + " " + deadUrl());
        // With both URLs dead the race ends in one SOCKET_CLOSED and no open.
        assertEquals(List.of(EventKey.SOCKET_CLOSED), seen);

        // start(0) listens on a free port and returns the server's URL.
        String live = GameServer.start(0);
        connect(deadUrl() + " " + live);
        assertEquals(List.of(EventKey.SOCKET_OPEN), seen);
        assertTrue(SocketManager.getInstance().getUrl().startsWith(live));
        // Only one connection reached the server.
        assertEquals(1, GameServer.connections);

        // the handshake and the auth go out, the server's answers (binary frames here) log the user in
        until(() -> !status.isEmpty());
        // The send made on open returned false, since the login had not yet completed.
        assertEquals(List.of(false), sentBeforeLogin);
        // Two frames arrived in order: the handshake, then the auth carrying the uid the
        // SERVER_MESSAGE listener stored.
        assertEquals(List.of("{\"data\":{\"\":{}}}", "{\"data\":{\"uid\":\"uid-8\"}}"), GameServer.received);
        assertEquals(List.of(login.LoginManager.LoginState.SUCCESS), status);
        assertTrue(ixmeFen.Login.loggedIn);

        GameServer.shutdown();
        // Stopping the server closes the socket, and that logs the user out.
        until(() -> !ixmeFen.Login.loggedIn);
        assertFalse(login.LoginManager.getInstance().isLoggedIn());
    }

    private static void until(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 100 rounds of a 30 ms sleep, each followed by running due main-looper tasks.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
