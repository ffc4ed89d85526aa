// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here).
// A loaded rewarded video: a show reports shown, rewarded and closed, in that order, on the main
// looper; an ad shows once.
package com.rad.out.reward;

import android.os.Handler;
import android.os.Looper;

import com.rad.RXError;
import com.rad.RXSDK;
import com.rad.out.RXAdInfo;

public class RXRewardVideoAd {
    private final RXAdInfo info;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RXRewardVideoEventListener listener;
    private boolean ready = true;

    public RXRewardVideoAd(RXAdInfo info) {
        this.info = info;
    }

    public void setRewardVideoEventListener(RXRewardVideoEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            main.post(() -> {
                RXSDK.log("show failed", info.getUnitId());
                if (listener != null) listener.onAdShowFail(info, new RXError("the ad was shown already"));
            });
            return;
        }
        ready = false;
        main.post(() -> {
            RXSDK.log("shown", info.getUnitId());
            if (listener != null) listener.onAdShow(info);
        });
        main.post(() -> {
            RXSDK.log("rewarded", info.getUnitId());
            if (listener != null) listener.onRewarded(info);
        });
        main.post(() -> {
            RXSDK.log("closed", info.getUnitId());
            if (listener != null) listener.onAdClose(info);
        });
    }
}
