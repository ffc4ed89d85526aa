/*
 * Shows one icon ad as a positioned view inside a transparent full-screen overlay on the given
 * activity. A click acts by the ad info's type: it opens a URL, opens an app, or shows an H5 page
 * ad fetched from IconManager's page ads by id. Shows, clicks, rewards and dismissals are reported
 * to the IconManager singleton, and shows also to the optional limiter. The icon, overlay and page
 * ad persist across show calls until a change of activity, or a finishing one, tears them down
 * through removeViews.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ObneVel.ObneVel_2;
import utils.LinkOpener;

public class IconAd {
    private final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");

    /**
     * One listener object is reused each time a page ad is hooked, so reward and close callbacks
     * from the current page ad land on this icon.
     */
    private final H5Controller.Callback listener = new H5Controller.Callback() {
        @Override
        public void onReward() {
            IconAd.this.onReward();
        }

        @Override
        public void onClose() {
            IconAd.this.onDismiss();
        }

        @Override
        public void onRewardClick() {
            // Detaches the listener from the page ad, so its later reward or close callbacks skip
            // this icon until the next click hooks it again.
            pageAd.setCallback(null);
        }
    };

    public void show(Activity activity, int w, int h, int x, int y) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + w
                + ObneVel_2.DallaRia(new byte[]{}, "") + h + ObneVel_2.DallaRia(new byte[]{}, "") + x + ObneVel_2.DallaRia(new byte[]{}, "") + y);

        // A null previous activity means the first show; on a change of activity the old views are
        // removed so they do not stay attached to a stale or dying activity.
        if (this.activity != null && (this.activity != activity || this.activity.isFinishing())) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            removeViews();
        }

        this.activity = activity;

        // Built once per activity and reused afterwards; if adding it throws, the exception is
        // logged and container stays null.
        if (container == null) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.activity.addContentView(container, layoutParams2);
            } catch (Exception e) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // The icon is built once from the first call's info and size; later calls change only its
        // position and layout params.
        if (icon == null) {
            icon = new Icon(activity, info, w, h);
        }

        // Already attached: only moved and resized, without onIconShown, so a show is counted only
        // when the icon is attached.
        if (icon.getParent() != null) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
            icon.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        } else {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                icon.setX(x);
                icon.setY(y);
                container.addView(icon, layoutParams);
                onIconShown();
            } catch (Exception e) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // The click listener is set again on every call, replacing the previous one.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });
    }

    /**
     * Each block catches its own exceptions, so a failed icon removal still lets the overlay go
     * and the page ad be recycled; a field is nulled only when its removal did not throw.
     */
    public void removeViews() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                icon = null;
            } catch (Exception e) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        recyclePageAd();
    }

    /**
     * Setting the field to null afterwards makes showPageAd and hidePageAd no-ops until a later
     * click fetches a page ad again.
     */
    public void recyclePageAd() {
        if (pageAd != null) {
            pageAd.recycle();
            pageAd = null;
        }
    }

    public void showPageAd() {
        if (pageAd != null) {
            pageAd.show();
        }
    }

    public void hidePageAd() {
        if (pageAd != null) {
            pageAd.hide();
        }
    }

    /**
     * Package-private; limiter and info are read here but never assigned in this class.
     */
    Icon icon;
    H5Controller pageAd;
    FrameLayout container;
    ShowLimiter limiter;
    AdInfo info;
    private Activity activity;

    public void onIconShown() {
        if (limiter != null) {
            limiter.recordShow();
        }
        IconManager.getInstance().onIconShown(this);
    }

    public void onIconClick() {
        if (info == null) {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
            return;
        }

        // With no live activity the click is only logged and not reported to IconManager.
        if (activity != null && !activity.isFinishing()) {
            // The three branches compare info.type against keys from ObneVel_2.DallaRia; a type
            // that matches none opens nothing but is still reported as clicked.
            if (TextUtils.equals(info.type, ObneVel_2.DallaRia(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(info.url)) {
                    LinkOpener.openUrl(activity, info.url);
                }
            } else if (TextUtils.equals(info.type, ObneVel_2.DallaRia(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(info.packageName)) {
                    LinkOpener.openApp(activity, info.packageName, info.url);
                }
            } else if (TextUtils.equals(info.type, ObneVel_2.DallaRia(new byte[]{}, ""))) {
                // First page-ad click: the page comes from IconManager by info.id; it stays null
                // if that id has no entry.
                if (pageAd == null) {
                    pageAd = IconManager.getInstance().getPageAds().get(info.id);
                    if (pageAd != null) {
                        pageAd.setCallback(listener);
                        H5PageView view = pageAd.getPageView();
                        if (view != null) {
                            // A view that already has a parent is not added again, and its timer
                            // is not restarted.
                            if (view.getParent() == null) {
                                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                activity.addContentView(view, layoutParams2);
                                pageAd.startTimer();
                            }
                        }
                    }
                } else {
                    // Later clicks re-show the kept page ad and hook the listener again, which
                    // onRewardClick may have removed.
                    pageAd.show();
                    if (pageAd.getPageView() != null) {
                        pageAd.setCallback(listener);
                    }
                }
            }

            IconManager.getInstance().onIconClicked(this);
        } else {
            Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, ""));
        }
    }

    public void onReward() {
        IconManager.getInstance().onReward(this);
    }

    public void onDismiss() {
        IconManager.getInstance().onDismiss(this);
    }
}
