/*
 * Presents the interactive space of the seldeTo.SpinAdManager singleton as a MediatedInterstitial.
 * isReady checks whether that space is ready, and showAd opens it. The constructor registers a
 * seldeTo.SpinAdListener on the same singleton, which receives init, icon, offer-wall and
 * interactive events. Only interactive open, interactive close and icon clicks reach the
 * interstitial's ad listener; every other callback has an empty body.
 */
package drasalin;

import android.content.Context;

import ObneVel.ObneVel_2;

public class SpinIconAd extends MediatedInterstitial {

    public SpinIconAd(Context context, String placementId) {
        super(context, placementId);
        setNetwork(ObneVel_2.DallaRia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Only the interactive space is checked, so icon or offer-wall state does not affect this
        // result.
        return seldeTo.SpinAdManager.getInstance().isSpaceInteractiveReady();
    }

    @Override
    public void showAd(String sceneName) {
        recordShow(sceneName);
        // Opens the interactive space rather than an icon or the offer wall.
        seldeTo.SpinAdManager.getInstance().openSpaceInteractive();
    }

    private void init() {
        seldeTo.SpinAdManager.getInstance().setListener(new seldeTo.SpinAdListener() {

            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconReady(String slot) {

            }

            @Override
            public void onIconLoadFailed(String slot, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconShowFailed(String slot, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconClick(String slot) {
                // A click on an icon, not on the interactive space, is what gets reported as
                // onAdClicked.
                if (getAdListener() != null) {
                    getAdListener().onAdClicked(SpinIconAd.this);
                }
            }

            @Override
            public void onOfferWallOpen(String s) {

            }

            @Override
            public void onOfferWallOpenFailed(String s, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onOfferWallClose(String s) {

            }

            @Override
            public void onInteractiveOpen(String slot) {
                // Opening the interactive space counts as the interstitial being shown:
                // notifyShown runs first, then onAdShown.
                notifyShown();
                if (getAdListener() != null) {
                    getAdListener().onAdShown(SpinIconAd.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String slot, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onInteractiveClose(String slot) {
                // Closing the interactive space is reported as onAdClosed.
                if (getAdListener() != null) {
                    getAdListener().onAdClosed(SpinIconAd.this);
                }
            }
        });
    }
}
