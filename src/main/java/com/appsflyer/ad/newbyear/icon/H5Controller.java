/*
 * Wraps an H5PageView built from an AdInfo, attaches it full-screen to an Activity's content and
 * relays the page's reward, reward-click and close events to a Callback. The Activity is held
 * through a WeakReference, so show adds the view only while that Activity is still reachable. show
 * adds the view once, makes it visible, reloads the page and restarts the countdown; hide makes it
 * invisible and stops the countdown. A close, whether from the page or from recycle, detaches the
 * view, cancels the timer and reports onClose. After recycle the page view is null, so getPageView
 * returns null and startTimer, show and hide do nothing.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class H5Controller {
    private WeakReference<Activity> activityRef;
    private H5PageView pageView;
    private Callback callback;

    public H5Controller(Activity activity, AdInfo info) {
        if (pageView == null) {
            activityRef = new WeakReference<>(activity);
            pageView = new H5PageView(activity, info);
            // The page's close event goes through remove, so a close from inside the page also
            // detaches the view, stops the timer and reaches callback.onClose.
            pageView.setH5Listener(new H5PageView.H5Listener() {
                @Override
                public void onReward() {
                    H5Controller.this.onReward();
                }

                @Override
                public void onRewardClick() {
                    H5Controller.this.onRewardClick();
                }

                @Override
                public void onClose() {
                    remove();
                }
            });
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void recycle() {
        // remove runs first, while callback is still set, so the Callback still hears onClose
        // before it is dropped; clearing the page's listener stops later page events reaching this
        // controller.
        remove();
        pageView.listener = null;
        pageView = null;
        callback = null;
    }

    public H5PageView getPageView() {
        return pageView;
    }

    public void startTimer() {
        if (pageView != null) {
            pageView.startTimer();
        }
    }

    public void show() {
        if (pageView != null) {
            // The view is added only when it has no parent, so repeated show calls reuse the
            // attached view instead of adding it a second time.
            if (pageView.getParent() == null && activityRef != null && activityRef.get() != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                activityRef.get().addContentView(pageView, layoutParams);
            }
            pageView.setVisibility(View.VISIBLE);
            // reload fetches the page again, and restart resets rewardReady and the countdown so
            // each show begins a fresh reward cycle.
            pageView.reload();
            pageView.restart();
        }
    }

    public void hide() {
        if (pageView != null) {
            pageView.setVisibility(View.INVISIBLE);
            pageView.cancelTimer();
        }

    }

    private void remove() {
        if (pageView != null) {
            try {
                if (pageView.getParent() != null) {
                    ((ViewGroup) pageView.getParent()).removeView(pageView);
                }

                pageView.cancelTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onClose is reported even when the page view is already null.
        if (callback != null) {
            callback.onClose();
        }
    }

    private void onReward() {
        if (callback != null) {
            callback.onReward();
        }
    }

    private void onRewardClick() {
        if (callback != null) {
            callback.onRewardClick();
        }
    }

    public interface Callback {
        void onRewardClick();

        void onReward();

        void onClose();
    }
}
