/*
 * Lays out a coloured top bar above a WebView that loads info.url; in one page mode the bar is
 * taller and also holds a progress bar and a countdown text driven by a CountDownTimer of
 * info.rewardSeconds. When the countdown finishes, rewardReady turns true and listener.onReward
 * fires; only after that does a tap on the progress area fire onRewardClick. Tapping the top-left
 * icon, or pressing Back when the WebView has no history, fires onClose. All events leave through
 * the package-visible listener field, which H5Controller sets and clears.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class H5PageView extends LinearLayout {
    private AdInfo info;
    H5Listener listener;
    private WebView webView;

    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;

    private TextView timerText;

    /**
     * Stays false from restart until the countdown finishes, and gates the reward-click handler.
     */
    private boolean rewardReady = false;

    /**
     * Builds no children and leaves info null.
     */
    public H5PageView(Context context) {
        super(context);
    }

    public H5PageView(Context context, AdInfo info) {
        super(context);
        this.info = info;
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        // The bar is added before the WebView so it sits above it in the vertical layout, and the
        // WebView takes the space below.
        buildTopBar(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, params);
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    // URLs with one of these prefixes are handed to another app instead of the WebView
                    if (!TextUtils.isEmpty(url) && (url.startsWith(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                            || url.startsWith(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                            || url.startsWith(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")))
                    ) {
                        Intent intent = new Intent(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Loading starts at construction, before the view is shown; show later reloads it.
        webView.loadUrl(info.url);

        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back on key-down first walks the WebView's history; only with no history left
                // does it close. Returning false after onClose lets the event carry on to other
                // handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                    onClose();
                }
                return false;
            }
        });
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    private void buildTopBar(Context context) {
        // The bar is 153 dp high in the matching mode and 63 dp otherwise; the progress area's 60
        // dp top margin fits only in the taller bar.
        int height = TextUtils.equals(info.pageMode, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")) ? dp(context, 153) : dp(context, 63);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(Color.parseColor(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
        addView(topBar, params);

        RelativeLayout.LayoutParams iParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In RelativeLayout rules -1 is RelativeLayout.TRUE, meaning the rule is on.
        iParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        iParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        iParams.leftMargin = dp(context, 10);
        iParams.topMargin = dp(context, 10);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.eggsmergetop1);
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        topBar.addView(iconView, iParams);

        RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        tParams.topMargin = dp(context, 15);
        TextView textView = new TextView(context);
        textView.setText(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        topBar.addView(textView, tParams);

        // In reward mode the bar also shows a countdown progress bar
        if (TextUtils.equals(info.pageMode, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pParams.topMargin = dp(context, 60);
            ConstraintLayout constraintLayout = new ConstraintLayout(context);
            topBar.addView(constraintLayout, pParams);
            constraintLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until the countdown has finished.
                    if (rewardReady) {
                        onRewardClick();
                    }
                }
            });

            ConstraintLayout.LayoutParams cParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cParams.topToTop = ConstraintSet.PARENT_ID;
            cParams.rightToRight = ConstraintSet.PARENT_ID;
            cParams.rightMargin = dp(context, 10);
            ImageView cImage = new ImageView(context);
            cImage.setId(View.generateViewId());
            cImage.setImageResource(R.drawable.eggsmergetop3);
            constraintLayout.addView(cImage, cParams);

            // With MATCH_CONSTRAINT the bar's width runs from the parent's left edge (plus 40 dp)
            // to the image's left edge (minus 10 dp), and it is centred vertically on the image.
            cParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, dp(context, 15));
            cParams.leftMargin = dp(context, 40);
            cParams.rightMargin = dp(context, 10);
            cParams.topToTop = cImage.getId();
            cParams.bottomToBottom = cImage.getId();
            cParams.rightToLeft = cImage.getId();
            cParams.leftToLeft = ConstraintSet.PARENT_ID;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The max is in milliseconds, for example 15 seconds gives 15000; with no positive
            // rewardSeconds the ProgressBar keeps its default max.
            if (info.rewardSeconds > 0) {
                progressBar.setMax((int) (info.rewardSeconds * 1000));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.eggsmergeprogress1, null));
            constraintLayout.addView(progressBar, cParams);

            cParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cParams.leftToLeft = progressBar.getId();
            cParams.rightToRight = progressBar.getId();
            cParams.topToBottom = progressBar.getId();
            cParams.topMargin = dp(context, 10);
            timerText = new TextView(context);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            timerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            timerText.setTextColor(Color.WHITE);
            timerText.setText(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + info.rewardSeconds + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            constraintLayout.addView(timerText, cParams);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 63 dp at density 2.75 is 173.25, plus
     * 0.5 is 173.75, truncated to 173.
     */
    private int dp(Context context, int value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Any running countdown is cancelled before a new one starts, so two timers never both drive
     * the progress bar or both fire onReward.
     */
    public void restart() {
        rewardReady = false;
        cancelTimer();
        if (timerText != null) {
            timerText.setText(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + info.rewardSeconds + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
        startTimer();
    }

    void startTimer() {
        // A timer is made only when rewardSeconds is positive and the page mode matches; otherwise
        // countDownTimer stays null and no reward is ever reported.
        if (info.rewardSeconds > 0 && TextUtils.equals(info.pageMode, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
            // rewardSeconds is the countdown length in seconds
            countDownTimer = new CountDownTimer(info.rewardSeconds * 1000, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is the elapsed time in ms: with 10 seconds and 7400 ms left it is
                    // 10000 − 7400 = 2600.
                    int progress = (int) (info.rewardSeconds * 1000 - millisUntilFinished);
                    if (progressBar != null) progressBar.setProgress(progress);
                }

                @Override
                public void onFinish() {
                    if (timerText != null) {
                        timerText.setText(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    }
                    // The last tick may not reach zero remaining, so the bar is pinned to its max
                    // here.
                    if (progressBar != null) progressBar.setProgress(progressBar.getMax());
                    rewardReady = true;
                    // onReward fires once per countdown that runs to the end; cancelTimer or
                    // restart before then stops it.
                    onReward();
                }
            }.start();
        }
    }

    public void setH5Listener(H5Listener listener) {
        this.listener = listener;
    }

    private void onReward() {
        if (listener != null) listener.onReward();
    }

    private void onClose() {
        if (listener != null) listener.onClose();
    }

    private void onRewardClick() {
        if (listener != null) listener.onRewardClick();
    }

    public void cancelTimer() {
        // Setting the field to null makes repeated calls do nothing and leaves startTimer free to
        // build a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface H5Listener {
        void onReward();

        void onClose();

        void onRewardClick();
    }

}
