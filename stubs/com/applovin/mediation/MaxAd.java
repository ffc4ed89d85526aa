// A stand-in for AppLovin MAX (an ad service not rebuilt here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
