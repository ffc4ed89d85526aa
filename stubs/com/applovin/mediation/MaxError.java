// A stand-in for AppLovin MAX (an ad service not rebuilt here).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    String getAdLoadFailureInfo();
}
