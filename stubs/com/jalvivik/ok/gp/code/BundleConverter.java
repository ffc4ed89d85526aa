// A stand-in for the OkSpin ad SDK's internals (com.jalvivik.ok.gp, not rebuilt here): a Bundle's
// values as a row's ContentValues, by the type of each value.
package com.jalvivik.ok.gp.code;

import android.content.ContentValues;
import android.os.Bundle;

public class BundleConverter {
    public static ContentValues toContentValues(Bundle bundle) {
        ContentValues values = new ContentValues();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else if (value instanceof Double) {
                values.put(key, (Double) value);
            } else if (value instanceof Float) {
                values.put(key, (Float) value);
            } else if (value instanceof Boolean) {
                values.put(key, (Boolean) value);
            } else if (value instanceof byte[]) {
                values.put(key, (byte[]) value);
            } else {
                values.put(key, value.toString());
            }
        }
        return values;
    }
}
