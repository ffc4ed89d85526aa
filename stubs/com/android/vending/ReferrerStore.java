// Stand-in for the Play Store's install referrer service (com.android.vending's
// com.google.android.finsky.externalreferrer.GetInstallReferrerService): the Play Store is not part of this project.
// It answers the Install Referrer library with the referrer and timestamps set beforehand by setReferrer, and with
// an empty answer until then. The test helper com.android.vending.ReferrerStores puts it into Robolectric's app.
package com.android.vending;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public class ReferrerStore extends IGetInstallReferrerService.Stub {

    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    /** The lowest Play Store version code the library accepts (8.3.73). */
    public static final int VERSION_CODE = 80837300;

    private static Bundle answer = new Bundle();

    /** What the store answers from now on: the referrer, its click time and the install's begin time, in seconds. */
    public static void setReferrer(String referrer, long clickSeconds, long installBeginSeconds) {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("referrer_click_timestamp_seconds", clickSeconds);
        bundle.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        bundle.putBoolean("google_play_instant", false);
        answer = bundle;
    }

    /** Back to the empty answer. */
    public static void clear() {
        answer = new Bundle();
    }

    /** IGetInstallReferrerService.getInstallReferrer, named c in the library; the request carries package_name. */
    @Override
    public Bundle c(Bundle request) {
        return new Bundle(answer);
    }
}
