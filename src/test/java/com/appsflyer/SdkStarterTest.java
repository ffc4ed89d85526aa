package com.appsflyer;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkStarterTest {

    @Test
    public void theAppsStartTakesItsKeysFromTheAppConfig() throws Exception {
        // the app config's keys are hidden, "" here, so its app id and dev key read the same value
        lTm9oir_calbero.AppConfig.getInstance().setConfig("{\"\":\"key-7\"}");
        try {
            SdkStarter.start(RuntimeEnvironment.getApplication(), true);
        } catch (ClassCastException hiddenPrefsKeys) {
            // the attribution bridge's prefs keys are hidden and share one name; Adjust is started before that
        }

        Field config = Adjust.class.getDeclaredField("config");
        Field appToken = AdjustConfig.class.getDeclaredField("appToken");
        config.setAccessible(true);
        appToken.setAccessible(true);
        assertEquals("key-7", appToken.get(config.get(null)));
    }
}
