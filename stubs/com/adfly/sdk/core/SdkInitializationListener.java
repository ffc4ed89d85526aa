// A stand-in for the AdFly ad SDK (an ad service not rebuilt here).
package com.adfly.sdk.core;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
