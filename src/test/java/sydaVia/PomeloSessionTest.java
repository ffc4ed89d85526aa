package sydaVia;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PomeloSessionTest {

    @Test
    public void aMessageEncodedByTheProtosDecodesBack() throws Exception {
        JSONObject protos = new JSONObject("{\"area.move\":{"
                + "\"code\":{\"option\":\"required\",\"type\":\"sInt32\",\"tag\":1},"
                + "\"name\":{\"option\":\"optional\",\"type\":\"string\",\"tag\":2},"
                + "\"path\":{\"option\":\"repeated\",\"type\":\"Point\",\"tag\":3},"
                + "\"ids\":{\"option\":\"repeated\",\"type\":\"uInt32\",\"tag\":4},"
                + "\"__messages\":{\"Point\":{\"x\":{\"option\":\"required\",\"type\":\"double\",\"tag\":1}}}}}");
        PomeloSession session = new PomeloSession();
        session.update(protos, protos);
        String msg = "{\"code\":-300,\"name\":\"héllo\",\"path\":[{\"x\":1.5},{\"x\":-2}],\"ids\":[1,300]}";

        byte[] bytes = session.encode("area.move", msg);

        assertEquals(new JSONObject(msg).toString(), session.decode("area.move", bytes));
        assertEquals(-300, ByteUtils.bytesToInt(ByteUtils.intToBytes(-300)));
        assertEquals(1L << 40, ByteUtils.bytesToLong(ByteUtils.longToBytes(1L << 40)));
    }
}
