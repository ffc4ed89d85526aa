package selreMex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class InstallReferrerHelperTest {

    @After
    public void clearStore() {
        ReferrerStore.clear();
    }

    @Test
    public void theStoresReferrerReachesTheListenerAndIsKept() {
        ReferrerStores.install();
        ReferrerStore.setReferrer("utm_source=test&utm_medium=cpc", 1700000000L, 1700000100L);
        List<String> received = new ArrayList<>();
        InstallReferrerHelper.getInstance().setListener(received::add);

        InstallReferrerHelper.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("utm_source=test&utm_medium=cpc"), received);
        assertEquals("utm_source=test&utm_medium=cpc", InstallReferrerHelper.getInstance().getInstallReferrer());
    }

    @Test
    public void withoutThePlayStoreNoReferrerArrives() {
        List<String> received = new ArrayList<>();
        InstallReferrerHelper.getInstance().setListener(received::add);

        InstallReferrerHelper.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), received);
    }
}
