// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here): the ad a callback is about.
package com.rad.out;

public class RXAdInfo {
    private final String unitId;

    public RXAdInfo(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
