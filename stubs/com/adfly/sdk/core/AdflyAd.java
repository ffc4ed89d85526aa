// A stand-in for the AdFly ad SDK (an ad service not rebuilt here): the ad a callback is about.
package com.adfly.sdk.core;

public class AdflyAd {
    private final String unitId;

    public AdflyAd(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
