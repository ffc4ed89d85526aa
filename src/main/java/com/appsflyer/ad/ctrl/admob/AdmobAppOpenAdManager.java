package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class AdmobAppOpenAdManager {

    private final String TAG = decoder.StringDecoder.decode(new byte[] {}, "");

    private static AdmobAppOpenAdManager instance;

    private AdmobAppOpenAd adInstance = null;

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
            String adUnitId = params.get(decoder.StringDecoder.decode(new byte[] {}, ""));
            if (!TextUtils.isEmpty(adUnitId) && !TextUtils.equals(adUnitId, decoder.StringDecoder.decode(new byte[] {}, ""))) {
                if (adInstance != null) {
                    adInstance.recycle();
                }
                adInstance = new AdmobAppOpenAd(application, adUnitId);
            }
        }
    }
}
