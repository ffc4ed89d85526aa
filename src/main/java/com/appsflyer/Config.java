/*
 * Holds process-wide device and app values in static strings, set once when the class loads, and
 * offers boolean checks over them. The checks compare these values with the running context, with
 * each other, or with the Android API level. isStateMatchOnO adds an API-level gate on top of
 * isStateMatch. SdkStarter reads these checks to decide which components to start.
 */
package com.appsflyer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class Config {
    public static String manufacturer = "";
    public static final String PREFIX = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static String packageName = "";
    public static String model = "";

    public static final String NAME_A = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String NAME_B = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String NAME_C = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static String platform = "";
    public static final String NAME_D = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * mode and state are public and not final, so any class can reassign them, which changes what
     * isEnabledB and isStateMatch return.
     */
    public static String mode = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static String targetState = "";
    public static String state = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    public static final String NAME_E = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    static {
        // Static initializers run once, in textual order, after the field declarations above, so
        // these assignments replace the empty defaults given at declaration.
        manufacturer = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        packageName = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        model = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        platform = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        targetState = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    private static String lastKey = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    public static boolean isSupported() {
        return true;
    }

    public static boolean isBlacklisted() {
        // contains matches substrings, so a value only has to include the fragment. Either model
        // check alone is enough to return true.
        return (manufacturer.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                || model.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                || model.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
        );
    }

    public static boolean isSamePackage(Context context) {
        // TextUtils.equals treats two nulls as equal and null against non-null as unequal. context
        // must be non-null, or getPackageName throws.
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static boolean isEnabled() {
        return true;
    }

    // The value is compared with itself, so this is always true
    public static boolean isEnabledA() {
        String s = platform;
        return TextUtils.equals(s, s);
    }

    // The value is compared with itself, so this is always true
    public static boolean isEnabledB() {
        String s = mode;
        return TextUtils.equals(s, s);
    }

    public static boolean isStateMatch() {
        // Same null rules as isSamePackage: if both fields are null, they count as a match.
        return TextUtils.equals(state, targetState);
    }

    public static boolean isStateMatchOnO() {
        // Below API 26 (Oreo) this returns false without reading state, so both the version and
        // the state comparison must pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        return isStateMatch();
    }

    public static String getLabel() {
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }
}
