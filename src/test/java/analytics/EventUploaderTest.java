package analytics;

import static org.junit.Assert.assertEquals;

import com.appsflyer.DebugLog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ZenleZa.JsonSerializable;

// The network check asks for a hidden service name ("" here), finds none and holds the events back:
// the flush runs on the uploader's thread and stops there.
@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest {

    @After
    public void resetLog() {
        DebugLog.setDebugEnabled(false);
    }

    @Test
    public void enqueueFlushesOnTheUploaderThreadAndStopsAtTheNetworkCheck() throws Exception {
        DebugLog.setDebugEnabled(true);
        EventUploader uploader = new EventUploader();
        uploader.init();
        uploader.enqueue("v", new JsonSerializable() {
            @Override
            public JSONObject toJSONObject() {
                return new JSONObject();
            }
        });
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("").size() < 2; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        uploader.close();

        // enqueue's log, then the flush's "no network" log; nothing built or posted
        assertEquals(2, ShadowLog.getLogsForTag("").size());
    }
}
