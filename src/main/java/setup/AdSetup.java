/*
 * Connects the ad SDK to the game at startup. init first hands the activity and container to
 * AdsManager, then registers listeners that forward SDK callbacks to GameBridge. The attribution
 * channel goes to both GameBridge and AttributionManager. Three RewardedAdCallback instances cover
 * rewarded, interstitial and banner ads, and their load and load-failed callbacks are empty. A
 * final listener sends ad events of every format through a single GameBridge entry point.
 */
package setup;

import bridge.GameBridge;

import RenvaDor.AdsManager;
import ads.ChannelListener;

import android.app.Activity;
import android.view.ViewGroup;

import com.appsflyer.AdSdk;

public class AdSetup {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final AdSetup INSTANCE = new AdSetup();

    public static final AdSetup getInstance() {
        return INSTANCE;
    }

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private AdSetup(){
    }

    /**
     * Call once with the live activity; AdsManager is initialized before any listener is attached,
     * so each setter below acts on an already-set-up manager.
     */
    public void init(Activity context, ViewGroup container){
        AdsManager.getInstance().init(context,container);
        // The channel string is passed on unchanged, first to the game and then to attribution, in
        // that order.
        AdSdk.setChannelListener(new ChannelListener() {
            @Override
            public void onChannelReceived(String channel) {
                GameBridge.getInstance().setChannel(channel);
                attribution.AttributionManager.getInstance().onChannel(channel);
            }
        });

        // If any of the three setters throws, the stack trace is printed and the later setters in
        // this block are skipped, but setAdEventListener below still runs because it sits after
        // the catch.
        try{
            AdsManager.getInstance().setRewardedListener(new ads.RewardedAdCallback() {


                @Override
                public void onAdLoaded(String placement) {

                }

                @Override
                public void onAdShow(String placement) {
                    // The session is recorded before the game hears of the show, so analytics sees
                    // it even if the game-side handler fails.
                    analytics.AnalyticsHelper.getInstance().recordSession();
                    GameBridge.getInstance().onRewardedVideoAdShow(placement);
                }

                @Override
                public void onAdClicked(String placement) {
                    GameBridge.getInstance().onRewardedVideoAdClicked(placement);
                }

                @Override
                public void onAdLoadFailed(String placement) {

                }

                @Override
                public void onAdRewarded(String placement) {
                    GameBridge.getInstance().onRewardedVideoAdRewarded(placement);
                }

                @Override
                public void onAdClosed(String placement) {
                    GameBridge.getInstance().onRewardedVideoAdClosed(placement);
                }
            });
            // Interstitials reuse the rewarded callback type; onAdRewarded is left empty here
            // because interstitials give no reward to the game.
            AdsManager.getInstance().setInterstitialListener(new ads.RewardedAdCallback() {


                @Override
                public void onAdLoaded(String placement) {

                }

                @Override
                public void onAdShow(String placement) {
                    GameBridge.getInstance().onInterstitialAdShow(placement);
                }

                @Override
                public void onAdClicked(String placement) {
                    GameBridge.getInstance().onInterstitialAdClicked(placement);
                }

                @Override
                public void onAdLoadFailed(String placement) {

                }

                @Override
                public void onAdRewarded(String placement) {

                }

                @Override
                public void onAdClosed(String placement) {
                    // An interstitial close reaches the game only through sendDebug, with the
                    // placement as its argument.
                    GameBridge.getInstance().sendDebug(placement);
                }
            });
            // Banners use the same callback type; only show, click and close reach the game.
            AdsManager.getInstance().setAdListener(new ads.RewardedAdCallback() {

                @Override
                public void onAdLoaded(String placement) {

                }

                @Override
                public void onAdShow(String placement) {
                    GameBridge.getInstance().onBannerAdShow(placement);
                }

                @Override
                public void onAdClicked(String placement) {
                    GameBridge.getInstance().onBannerAdClicked(placement);
                }

                @Override
                public void onAdLoadFailed(String placement) {

                }

                @Override
                public void onAdRewarded(String placement) {

                }

                @Override
                public void onAdClosed(String placement) {
                    GameBridge.getInstance().onBannerAdClosed(placement);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        // All four formats call the same onAdEvent, so the game can tell them apart only by the
        // adUnitId it receives.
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
