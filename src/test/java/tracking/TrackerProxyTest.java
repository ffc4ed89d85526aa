package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.game.GameActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game's callbacks go through TrackerProxy to the listener velmetro.AdManager is started with.
@RunWith(RobolectricTestRunner.class)
public class TrackerProxyTest {
    private final List<String> calls = new ArrayList<>();
    private boolean accepts = false;

    private Tracker listener() {
        return (Tracker) Proxy.newProxyInstance(Tracker.class.getClassLoader(), new Class<?>[] {Tracker.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return method.getReturnType() == boolean.class ? accepts : null;
                });
    }

    @Test
    public void aRefusedValueIsSentAgainOnceTheListenerIsStarted() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        velmetro.AdManager.getInstance().init(activity, listener(), activity.findViewById(android.R.id.content));

        assertFalse(TrackerProxy.getInstance().sendToken("push-1"));
        TrackerProxy.getInstance().sendDebug("ad closed");
        accepts = true;
        TrackerProxy.getInstance().sendPendingData();

        assertEquals(List.of("sendToken push-1", "sendDebug ad closed",
                "initialize", "setDebugEnabled false", "sendToken push-1"), calls);
    }

    @Test
    public void aValueSentAgainIsNotSentOnceMore() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        velmetro.AdManager.getInstance().init(activity, listener(), activity.findViewById(android.R.id.content));

        assertFalse(TrackerProxy.getInstance().sendToken("push-2"));
        accepts = true;
        TrackerProxy.getInstance().sendPendingData();
        calls.clear();
        TrackerProxy.getInstance().sendPendingData();

        assertEquals(List.of("initialize", "setDebugEnabled false"), calls);
    }

    @Test
    public void beforeTheStartItTellsTheListenerOfAnError() {
        TrackerProxy.getInstance().setDelegate(listener());
        velmetro.AdManager.getInstance().initialized = false;

        TrackerProxy.getInstance().sendPendingData();

        assertEquals(List.of("sendError "), calls); // the error text is hidden, "" here
    }
}
