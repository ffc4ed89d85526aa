package drasalin;

import android.content.Context;

import strings_calbero.StringDecoder;

public class SpinIconAd extends adbase_calbero.IconAd {

    public SpinIconAd(Context context, String placementId) {
        super(context, placementId);
        setNetworkName(StringDecoder.decode(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        return spin_calbero.SpinManager.getInstance().isReady();
    }

    @Override
    public void showAd(String sceneName) {
        setScene(sceneName);
        spin_calbero.SpinManager.getInstance().show();
    }

    private void init() {
        spin_calbero.SpinManager.getInstance().setListener(new spin_calbero.SpinListener() {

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
                if (getIconListener() != null) {
                    getIconListener().onAdClick(SpinIconAd.this);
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
                markShown();
                if (getIconListener() != null) {
                    getIconListener().onAdOpen(SpinIconAd.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String slot, com.jalvivik.ok.gp.utils.Error error) {

            }

            @Override
            public void onInteractiveClose(String slot) {
                if (getIconListener() != null) {
                    getIconListener().onAdClose(SpinIconAd.this);
                }
            }
        });
    }
}
