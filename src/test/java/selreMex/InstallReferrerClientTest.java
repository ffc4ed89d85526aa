package selreMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.vending.ReferrerStore;
import com.android.vending.ReferrerStores;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerClientTest {

    @After
    public void clearStore() {
        ReferrerStore.clear();
    }

    @Test
    public void theLibrarysClientReadsTheReferrerFromTheStoreStandIn() throws Exception {
        ReferrerStores.install();
        ReferrerStore.setReferrer("utm_source=test&utm_medium=cpc", 1700000000L, 1700000100L);

        InstallReferrerClient client = InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build();
        List<Integer> codes = new ArrayList<>();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                codes.add(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(InstallReferrerClient.InstallReferrerResponse.OK), codes);
        assertTrue(client.isReady());
        ReferrerDetails details = client.getInstallReferrer();
        assertEquals("utm_source=test&utm_medium=cpc", details.getInstallReferrer());
        assertEquals(1700000000L, details.getReferrerClickTimestampSeconds());
        assertEquals(1700000100L, details.getInstallBeginTimestampSeconds());
        assertFalse(details.getGooglePlayInstantParam());

        client.endConnection();
        assertFalse(client.isReady());
    }
}
