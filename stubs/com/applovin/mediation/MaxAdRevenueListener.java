// A stand-in for AppLovin MAX (an ad service not rebuilt here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
