package setup;

import bridge.GameBridge;

import RenvaDor.AdsManager;
import ads.ChannelListener;

import android.app.Activity;
import android.view.ViewGroup;

import com.appsflyer.AdSdk;

public class AdSetup {
    private static final AdSetup INSTANCE = new AdSetup();

    public static final AdSetup getInstance() {
        return INSTANCE;
    }

    private AdSetup(){
    }

    public void init(Activity context, ViewGroup container){
        AdsManager.getInstance().init(context,container);
        AdSdk.setChannelListener(new ChannelListener() {
            @Override
            public void onChannelReceived(String channel) {
                GameBridge.getInstance().setChannel(channel);
                attribution.AttributionManager.getInstance().onChannel(channel);
            }
        });

        try{
            AdsManager.getInstance().setRewardedListener(new ads.RewardedAdCallback() {


                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdShow(String s) {
                    analytics.AnalyticsHelper.getInstance().recordSession();
                    GameBridge.getInstance().onRewardedVideoAdShow(s);
                }

                @Override
                public void onAdClicked(String s) {
                    GameBridge.getInstance().onRewardedVideoAdClicked(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {
                    GameBridge.getInstance().onRewardedVideoAdRewarded(s);
                }

                @Override
                public void onAdClosed(String s) {
                    GameBridge.getInstance().onRewardedVideoAdClosed(s);
                }
            });
            AdsManager.getInstance().setInterstitialListener(new ads.RewardedAdCallback() {


                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdShow(String s) {
                    GameBridge.getInstance().onInterstitialAdShow(s);
                }

                @Override
                public void onAdClicked(String s) {
                    GameBridge.getInstance().onInterstitialAdClicked(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }

                @Override
                public void onAdClosed(String s) {
                    GameBridge.getInstance().sendDebug(s);
                }
            });
            AdsManager.getInstance().setAdListener(new ads.RewardedAdCallback() {

                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdShow(String s) {
                    GameBridge.getInstance().onBannerAdShow(s);
                }

                @Override
                public void onAdClicked(String s) {
                    GameBridge.getInstance().onBannerAdClicked(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }

                @Override
                public void onAdClosed(String s) {
                    GameBridge.getInstance().onBannerAdClosed(s);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        AdsManager.getInstance().setAdEventListener(new event.AdEventListener() {
            @Override
            public void onRewardedAdEvent(String adUnitId) {
                GameBridge.getInstance().onAdEvent(adUnitId);
            }

            @Override
            public void onInterstitialAdEvent(String adUnitId) {
                GameBridge.getInstance().onAdEvent(adUnitId);
            }

            @Override
            public void onBannerAdEvent(String adUnitId) {
                GameBridge.getInstance().onAdEvent(adUnitId);
            }

            @Override
            public void onSplashAdEvent(String adUnitId) {
                GameBridge.getInstance().onAdEvent(adUnitId);
            }
        });
    }


}
