// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here).
// A rewarded load reports success with the loaded ad (or the failure asked for with
// RXSDK.failLoads) on the main looper.
package com.rad.out;

import android.os.Handler;
import android.os.Looper;

import com.rad.RXError;
import com.rad.RXSDK;
import com.rad.out.reward.RXRewardVideoAd;

public class RXSdkAd {

    public interface RXRewardVideoAdListener {
        void success(RXAdInfo info, RXRewardVideoAd ad);

        void failure(RXAdInfo info, RXError error);
    }

    public void loadRewardVideo(final String unitId, final RXRewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RXAdInfo info = new RXAdInfo(unitId);
            RXError error = RXSDK.nextLoadFailure(unitId);
            if (error != null) {
                RXSDK.log("load failed", unitId);
                listener.failure(info, error);
                return;
            }
            RXSDK.log("loaded", unitId);
            listener.success(info, new RXRewardVideoAd(info));
        });
    }
}
