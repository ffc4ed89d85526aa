// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here).
package com.rad.out.reward;

import com.rad.RXError;
import com.rad.out.RXAdInfo;

public interface RXRewardVideoEventListener {
    void onAdShow(RXAdInfo info);

    void onAdClick(RXAdInfo info);

    void onAdClose(RXAdInfo info);

    void onRewarded(RXAdInfo info);

    void onAdShowFail(RXAdInfo info, RXError error);
}
