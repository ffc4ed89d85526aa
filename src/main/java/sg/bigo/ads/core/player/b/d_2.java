/*
 * Sizes a TextureView so that a video keeps its aspect ratio. The constructor stores the video
 * width, the video height and a scale mode, and picks full-parent or wrap-content height from the
 * mode. onMeasure then works out the view size from these values: modes 1 and 4 fit the whole
 * video inside the view, mode 2 covers the view and crops, and any other mode takes the full width
 * and scales the height. Exceptions thrown while detaching from the window are caught and printed.
 */
package sg.bigo.ads.core.player.b;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import sg.bigo.ads.common.k.a_2;

public final class d_2 extends TextureView {

    /**
     * Video width in pixels; onMeasure sizes the view from it only when both this and b are
     * positive.
     */
    int a;
    int b;
    /**
     * Scale mode: 1 or 4 fit, 2 crops, anything else scales height from width.
     */
    private int c;

    public d_2(Context context, int width, int height, int scale) {
        super(context);
        a = width;
        b = height;
        c = scale;
        // Modes 1 and 4 fill the parent in both directions so the fit logic has a real height to
        // compare against; other modes let the height follow the measured size.
        setLayoutParams(c == 1 || c == 4
                ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected final void onDetachedFromWindow() {
        // A RuntimeException from the framework's detach is printed instead of being thrown, so
        // the view can be removed without crashing.
        try {
            super.onDetachedFromWindow();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (a > 0 && b > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            // The width spec variable is reused to hold the plain pixel width from here on.
            widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode == View.MeasureSpec.AT_MOST
                    || widthMode == View.MeasureSpec.UNSPECIFIED
                    || widthMode == View.MeasureSpec.EXACTLY) {
                if (c != 1 && c != 2 && c != 4) {
                    // Height follows the width by the video ratio: a 1920x1080 video in a
                    // 1080-wide view gets 1080*1080/1920 = 607.
                    setMeasuredDimension(widthMeasureSpec, (int) (b * 1.0F * widthMeasureSpec / a));
                } else {
                    int mode = c;
                    double vw = getMeasuredWidth();
                    double vh = getMeasuredHeight();
                    sg.bigo.ads.common.utils.d_2.c(getContext());
                    // With no measured size at all, the view falls back to the video's own pixel
                    // size.
                    if ((vw <= 0.0D) && (vh <= 0.0D)) {
                        vw = a;
                        vh = b;
                    } else {
                        if (!(vw <= 0.0D)) {
                            if (vh <= 0.0D) {
                                // A width with no height is treated like the default mode: height
                                // comes from width by the video ratio.
                                vh = b * vw / a;
                                setMeasuredDimension((int) vw, (int) vh);
                                return;
                            }
                            switch (mode) {
                                case 1:
                                case 4:
                                    // keep the whole video inside the view
                                    if (!(a * vh < b * vw)) {
                                        vh = b * vw / a;
                                        setMeasuredDimension((int) vw, (int) vh);
                                        return;
                                    }
                                    break;
                                case 2:
                                    // fill the view, cropping the video
                                    if (a * vh < b * vw) {
                                        vh = b * vw / a;
                                        setMeasuredDimension((int) vw, (int) vh);
                                        return;
                                    }
                                    break;
                                default:
                                    setMeasuredDimension((int) vw, (int) vh);
                                    return;
                            }
                        }
                        // Reached when the height limits the size: in fit mode the 1080x400 view
                        // gets width 1920*400/1080 = 711, and it is also reached when the width is
                        // zero but the height is positive.
                        vw = a * vh / b;
                    }
                    setMeasuredDimension((int) vw, (int) vh);
                }
            } else {
                return;
            }
        } else {
            a_2.a(0, "VideoTextureView", "video width or height is invalidate");
        }
    }
}
