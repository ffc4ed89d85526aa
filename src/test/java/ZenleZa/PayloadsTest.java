/*
 * Checks how payload objects build their JSON: IntLabelPayload ends with one entry holding its
 * number, and ConnectionInfo puts a Boolean VPN state last only while
 * WelreTo.PayloadFlags.vpnCheckEnabled is on.
 */
package ZenleZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payload.IntLabelPayload;

// Payload keys are hidden and decode to "" here: each put lands on that one key, the last one wins.
@RunWith(RobolectricTestRunner.class)
public class PayloadsTest {

    @After
    public void resetSwitch() {
        // The flag is static, so it is set back to off after each test and the next one starts
        // from the same state.
        WelreTo.PayloadFlags.vpnCheckEnabled = false;
    }

    @Test
    public void payloadsBuildTheirJson() throws Exception {
        JSONObject json = new IntLabelPayload("label", 7).toJSONObject();

        // Label and number share the key "", so one entry remains, holding the int put last.
        assertEquals(1, json.length());
        assertEquals(7, json.getInt(""));
    }

    @Test
    public void connectionInfoWritesTheVpnStateOnlyWhenTheCheckIsOn() throws Exception {
        JSONObject off = new ConnectionInfo("s", "t", "i", "n", "l", 1.5, "d", "c", "net", "d2", "e", "last").toJSONObject();
        // With the check off, the last put is the string "last", and it keeps the key.
        assertEquals("last", off.get(""));

        WelreTo.PayloadFlags.vpnCheckEnabled = true;
        JSONObject on = new ConnectionInfo("s", "t", "i", "n", "l", 1.5, "d", "c", "net", "d2", "e", "last").toJSONObject();
        // With the check on, a Boolean is put last on the key, whatever state it reports.
        assertTrue(on.get("") instanceof Boolean);
    }
}
