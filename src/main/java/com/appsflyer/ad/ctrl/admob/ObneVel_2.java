package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class ObneVel_2 {

    private final String TAG = decoder.StringDecoder.decode(new byte[] {}, "");

    private static ObneVel_2 instance;

    private AdmobAppOpenAd adInstance = null;

    public static ObneVel_2 fenvaDor() {
        if (instance == null) {
            instance = new ObneVel_2();
        }
        return instance;
    }

    private ObneVel_2() {
    }

    public void ObneVel(Application application, Map<String, String> params) {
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
