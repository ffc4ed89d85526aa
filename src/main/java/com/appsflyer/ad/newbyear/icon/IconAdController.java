package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import strings.StringDecoder;
import utils.PrefsUtils;

public class IconAdController {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private final PageAd.Listener listener = new PageAd.Listener() {
        @Override
        public void onReward() {
            IconAdController.this.onReward();
        }

        @Override
        public void onClose() {
            IconAdController.this.onDismiss();
        }

        @Override
        public void onFinish() {
            pageAd.setListener(null);
        }
    };

    public void show(Activity activity, int w, int h, int x, int y) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + w
                + StringDecoder.decode(new byte[]{}, "") + h + StringDecoder.decode(new byte[]{}, "") + x + StringDecoder.decode(new byte[]{}, "") + y);

        if (this.activity != null && this.activity.isFinishing()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            removeViews();
        }

        this.activity = activity;

        if (container == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.activity.addContentView(container, layoutParams2);
            } catch (Exception e) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (icon == null) {
            icon = new Icon(activity, adConfig, w, h);
        }

        if (icon.getParent() != null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                icon.setX(x);
                icon.setY(y);
                container.addView(icon, layoutParams);
                onIconShown();
            } catch (Exception e) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });
    }

    public void removeViews() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                icon = null;
            } catch (Exception e) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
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
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        recyclePageAd();
    }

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

    Icon icon;
    PageAd pageAd;
    FrameLayout container;
    ShowLimiter limiter;
    AdConfig adConfig;
    private Activity activity;

    public void onIconShown() {
        if (limiter != null) {
            limiter.recordShow();
        }
        IconAdManager.getInstance().onIconShown(this);
    }

    public void onIconClick() {
        if (adConfig == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            if (TextUtils.equals(adConfig.type, StringDecoder.decode(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(adConfig.url)) {
                    PrefsUtils.openUrl(activity, adConfig.url);
                }
            } else if (TextUtils.equals(adConfig.type, StringDecoder.decode(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(adConfig.packageName)) {
                    PrefsUtils.openApp(activity, adConfig.packageName, adConfig.url);
                }
            } else if (TextUtils.equals(adConfig.type, StringDecoder.decode(new byte[]{}, ""))) {
                if (pageAd == null) {
                    pageAd = (PageAd) IconAdManager.getInstance().getPageAds().get(adConfig.id);
                    if (pageAd != null) {
                        pageAd.setListener(listener);
                        H5PageView view = pageAd.getView();
                        if (view != null) {
                            if (view.getParent() == null) {
                                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                activity.addContentView(view, layoutParams2);
                                pageAd.loadPage();
                            }
                        }
                    }
                } else {
                    pageAd.show();
                    if (pageAd.getView() != null) {
                        pageAd.setListener(listener);
                    }
                }
            }

            IconAdManager.getInstance().onIconClicked(this);
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onReward() {
        IconAdManager.getInstance().onReward(this);
    }

    public void onDismiss() {
        IconAdManager.getInstance().onDismiss(this);
    }
}
