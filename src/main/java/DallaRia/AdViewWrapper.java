/*
 * Wraps an AppLovin MAX MaxAdView so callers can set or replace their ad listener and revenue
 * listener at any time. The constructor installs fixed inner listeners that forward each callback
 * to whichever listener is currently stored. Display, click and revenue-paid events are also
 * passed to AdEventReporter.report. On every load it pauses auto-refresh while the view has no
 * parent and restarts it once the view has one again, tracking this in autoRefreshEnabled. The
 * caller adds the view with addToLayout, loads with loadAd and detaches it with recycle.
 */
package DallaRia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class AdViewWrapper {

    private MaxAdView adView = null;

    /**
     * Mirrors whether this wrapper last started or stopped auto-refresh. It starts true and
     * changes only in startAutoRefresh and stopAutoRefresh, not from SDK state.
     */
    private boolean autoRefreshEnabled = true;

    /**
     * Caller listeners, which may be null. The inner listeners read these fields at callback time,
     * so setting them after construction still takes effect.
     */
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public AdViewWrapper(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if (listener != null) listener.onAdExpanded(ad);
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (listener != null) listener.onAdCollapsed(ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Pause refreshing while the view is detached, resume once it is attached again
                if (!isVisible()) {
                    stopAutoRefresh();
                } else if (!autoRefreshEnabled) {
                    // Restarts only when the flag says refresh was stopped, so a refresh that is
                    // already running is not restarted on every load. For example, a load while
                    // detached stops refresh and sets the flag false; a later load while attached
                    // starts it again and sets the flag true.
                    startAutoRefresh();
                }

                // The caller is told of the load only after the refresh state has been adjusted.
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String s, MaxError e) {
                if (listener != null) listener.onAdLoadFailed(s, e);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdDisplayed(ad);

                // The caller's listener runs first, then the event is reported with two strings
                // from ObneVel.ObneVel_2.DallaRia and the ad.
                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdHidden(ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                if (listener != null) listener.onAdDisplayFailed(ad, e);
            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);

                AdEventReporter.report(
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                        ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ad);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Width and height go straight into FrameLayout.LayoutParams, so pixel sizes or MATCH_PARENT
     * and WRAP_CONTENT all work. Adding a view that already has a parent throws
     * IllegalStateException, so call recycle before moving it.
     */
    public void addToLayout(FrameLayout mFrameLayout, int width, int height) {
        mFrameLayout.addView(adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Counts any parent view as visible; it does not check whether the view is actually on screen.
     * An exception while reading the parent counts as not visible.
     */
    private boolean isVisible() {
        if (adView == null) {
            return false;
        }

        try {
            return adView.getParent() != null;
        } catch (Exception ignore) {
        }

        return false;
    }

    public void loadAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    /**
     * With a null adView, neither the SDK call nor the flag update happens.
     */
    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Stops refresh first so the detached view stops reloading, then casts the parent to ViewGroup
     * to remove the view; errors during removal are swallowed. The adView field keeps its view, so
     * addToLayout can attach it again.
     */
    public void recycle() {
        stopAutoRefresh();

        if (adView != null) {
            try {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } catch (Exception ignore) {
            }
        }
    }

    public void clean() {
    }
}
