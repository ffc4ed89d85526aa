// A stand-in for the AdFly ad SDK (an ad service not rebuilt here): the interactive (icon) ad view,
// a plain View that logs what it is asked to show.
package com.adfly.sdk.interactive;

import android.content.Context;
import android.view.View;

import com.adfly.sdk.core.AdFlySdk;

public class InteractiveAdView extends View {

    public InteractiveAdView(Context context) {
        super(context);
    }

    public void showAd(int width, int height, boolean fullScreen, String placementId) {
        AdFlySdk.log("interactive shown " + width + "x" + height, placementId);
    }
}
