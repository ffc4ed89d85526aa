package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Puts the Play Store's referrer service stand-in ({@link ReferrerStore}) into Robolectric's app: com.android.vending
 * installed at the version the Install Referrer library needs, its service resolvable for the library's action, and
 * a bind to it connected to a ReferrerStore.
 */
public final class ReferrerStores {

    private ReferrerStores() {
    }

    public static ReferrerStore install() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(ReferrerStore.PACKAGE, ReferrerStore.SERVICE);

        ServiceInfo service = new ServiceInfo();
        service.packageName = ReferrerStore.PACKAGE;
        service.name = ReferrerStore.SERVICE;

        PackageInfo store = new PackageInfo();
        store.packageName = ReferrerStore.PACKAGE;
        store.versionCode = ReferrerStore.VERSION_CODE;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(store);
        packages.addOrUpdateService(service);
        packages.addIntentFilterForService(component, new IntentFilter(ReferrerStore.ACTION));

        ReferrerStore binder = new ReferrerStore();
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
        return binder;
    }
}
