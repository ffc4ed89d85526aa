package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.appsflyer.Config;
import com.appsflyer.FeatureFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyreTor.CommonUtils;
import sdk.UidStore;

// The hidden pref keys and the hidden Android ID setting name read as "" here.
@RunWith(RobolectricTestRunner.class)
public class DeviceAndAppInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedSuffixIsTheLastCharOfTheAndroidIdHashAndStaysCached() {
        CommonUtils.putAndCommitKey(context, "", "");
        Settings.Secure.putString(context.getContentResolver(), "", "device-a");
        String hash = DeviceInfo.hashString("device-a");
        String suffix = DeviceInfo.getStoredSuffix();
        assertEquals(hash.substring(hash.length() - 1), suffix);
        assertTrue(DeviceInfo.isValidHexSuffix(suffix));

        Settings.Secure.putString(context.getContentResolver(), "", "device-b");
        assertFalse(DeviceInfo.hashString("device-b").endsWith(suffix));
        assertEquals(suffix, DeviceInfo.getStoredSuffix());
    }

    @Test
    public void hexSuffixIsEmptyOrUpToTwoLowercaseHexDigits() {
        assertTrue(DeviceInfo.isValidHexSuffix(""));
        assertTrue(DeviceInfo.isValidHexSuffix("9"));
        assertTrue(DeviceInfo.isValidHexSuffix("0f"));
        assertFalse(DeviceInfo.isValidHexSuffix("A"));
        assertFalse(DeviceInfo.isValidHexSuffix("g"));
        assertFalse(DeviceInfo.isValidHexSuffix("abc"));
    }

    @Test
    public void versionsAndIdentifierComeFromThePackageOrTheConfig() {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = "2.3.1";
        info.setLongVersionCode(203);
        assertEquals("2.3.1", AppUtils.getVerName(context));
        assertEquals(203, AppUtils.getVerCode(context));
        assertEquals(context.getPackageName(), AppUtils.getAppIdentifier(context));

        String packageName = Config.packageName;
        FeatureFlags.appIdentifierEnabled = true;
        Config.packageName = "com.example.configured";
        try {
            assertEquals("com.example.configured", AppUtils.getAppIdentifier(context));
        } finally {
            FeatureFlags.appIdentifierEnabled = false;
            Config.packageName = packageName;
        }
    }

    @Test
    public void uidComesFromThePrefs() {
        CommonUtils.putAndCommitKey(context, "", "uid-42");
        assertEquals("uid-42", UidStore.getUid());
        CommonUtils.putAndCommitKey(context, "", 42L);
        assertEquals(42L, UidStore.getUidLong());
    }
}
