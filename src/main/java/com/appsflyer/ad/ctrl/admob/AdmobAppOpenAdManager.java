/*
 * Keeps one process-wide manager that owns at most one AdmobAppOpenAd. init reads a unit id from
 * the params map; a usable id recycles any previous ad object before creating a new one. Null
 * params, an empty id or the excluded value leave the current object in place.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class AdmobAppOpenAdManager {

    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[] {}, "");

    private static AdmobAppOpenAdManager instance;

    private AdmobAppOpenAd adInstance = null;

    /**
     * Created lazily on first call, with no locking.
     */
    public static AdmobAppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAppOpenAdManager();
        }
        return instance;
    }

    private AdmobAppOpenAdManager() {
    }

    public void init(Application application, Map<String, String> params) {
        if (params != null) {
            String adUnitId = params.get(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""));
            if (!TextUtils.isEmpty(adUnitId) && !TextUtils.equals(adUnitId, ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""))) {
                if (adInstance != null) {
                    adInstance.recycle();
                }
                adInstance = new AdmobAppOpenAd(application, adUnitId);
            }
        }
    }
}
