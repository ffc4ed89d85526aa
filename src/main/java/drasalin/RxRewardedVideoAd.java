package drasalin;

import adbase_calbero.RewardedVideoAd;

import android.content.Context;

import com.rad.RXError;
import com.rad.out.RXAdInfo;
import com.rad.out.reward.RXRewardVideoAd;

import strings_calbero.StringDecoder;

public class RxRewardedVideoAd extends RewardedVideoAd {

    public RxRewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
        setNetworkName(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isLoaded() {
        return rx_calbero.RxManager.getInstance().isReady();
    }

    @Override
    public void show(String sceneName) {
        setScene(sceneName);
        rx_calbero.RxManager.getInstance().show();
    }

    private void init() {
        rx_calbero.RxManager.getInstance().setListener(new rx_calbero.RxRewardListener() {
            @Override
            public void failure(RXAdInfo info, RXError error) {

            }

            @Override
            public void success(RXAdInfo info, RXRewardVideoAd ad) {

            }

            @Override
            public void onAdShow(RXAdInfo info) {
                markShown();
                if (getRewardListener() != null) {
                    getRewardListener().onAdShow(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdShowFail(RXAdInfo info, RXError error) {

            }

            @Override
            public void onAdClose(RXAdInfo info) {
                if (getRewardListener() != null) {
                    getRewardListener().onAdClose(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClick(RXAdInfo info) {
                if (getRewardListener() != null) {
                    getRewardListener().onAdClick(RxRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewarded(RXAdInfo info) {
                if (getRewardListener() != null) {
                    getRewardListener().onRewarded(RxRewardedVideoAd.this);
                }
            }
        });
    }
}
