package report;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportConfigTest {

    @Test
    public void aMsgIdOtherThanTheDefaultIsValid() {
        ReportConfig.setMsgId("msg-1");

        assertTrue(ReportConfig.isMsgIdValid());
    }
}
