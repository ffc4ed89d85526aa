package manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.GameActivity;

import event.EventBus;
import event.EventKey;

import gameserver.GameServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Item requests go out over the game-server socket (ixmeFen.WebSocketClient) to the stand-in server once the user is logged in.
@RunWith(RobolectricTestRunner.class)
public class ItemManagerTest {
    private final List<Object> messages = new ArrayList<>();

    @After
    public void stop() throws Exception {
        GameServer.shutdown();
    }

    private void connect() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        lTm9oir_calbero.AppConfig.serverUrls = GameServer.start(0);
        ixmeFen.Login.getInstance().init();
        EventBus.getInstance().register((key, data) -> messages.add(key), EventKey.LOGIN_STATUS);
        EventBus.getInstance().register((key, data) -> messages.add(data), EventKey.SERVER_MESSAGE);
        ItemManager.getInstance().init();
        ixmeFen.WebSocketClient.getInstance().connect();
        waitFor(3); // the answers to the handshake and the auth, then the login
        messages.clear();
        GameServer.received.clear();
    }

    private void waitFor(int count) throws Exception {
        for (int i = 0; i < 100 && messages.size() < count; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aLoggedInUsersRequestsReachTheServerAndItsAnswerComesBack() throws Exception {
        connect();
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            ItemManager.getInstance().submitEmail(7, "player@example.com");
            ItemManager.getInstance().useFromJson("{\"all\":0}");
            waitFor(2);
        } finally {
            System.setOut(stdout);
        }

        // the form's type and remark are hidden, "" here
        assertEquals(List.of("{\"data\":{\"email\":\"player@example.com\",\"type\":\"\",\"targetId\":7,\"status\":0,\"remark\":\"\"}}",
                "{\"data\":{\"all\":0}}"), GameServer.received);
        assertEquals(2, messages.size()); // both answers reach the bus and ItemManager
        // the item message types are hidden ("" here), so no answer matches one: nothing goes to the game
        assertEquals(false, out.toString().contains("evalString:"));
    }
}
