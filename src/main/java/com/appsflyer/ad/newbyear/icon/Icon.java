/*
 * Shows an ad tile as a RelativeLayout holding an ImageView filled by Glide from info.imageUrl,
 * plus a single-line black title from info.title when that is not empty. The width and height
 * given to the constructor are not applied as this view's size; they only choose the image's
 * centring rule and, for taller-than-wide tiles, the title's bottom margin. With null info the
 * layout stays empty.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Icon extends RelativeLayout {

    private AdInfo info;
    private int width, height;

    /**
     * Builds no children and leaves info null.
     */
    public Icon(Context context) {
        super(context);
    }

    public Icon(Context context, AdInfo info, int width, int height) {
        super(context);
        this.info = info;
        this.width = width;
        this.height = height;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        if (info != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A wide tile centres horizontally, a tall one vertically and a square one in both
            // directions.
            if (width > height) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            } else if (width < height) {
                params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            } else {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            }
            ImageView imageView = new ImageView(context);
            imageView.setId(View.generateViewId());
            // An empty imageUrl leaves the ImageView blank but still in place for the title to
            // align to.
            if (!TextUtils.isEmpty(info.imageUrl))
                com.appsflyer.glide.Glide.with(context).load(info.imageUrl).into(imageView);
            addView(imageView, params);
            if (!TextUtils.isEmpty(info.title)) {
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The title's bottom edge lines up with the image's bottom edge, centred
                // horizontally.
                params.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                // Lift the title onto the bottom edge of the vertically centred image
                if (width < height) {
                    // For example, width 100 and height 160 give a margin of (160 − 100) / 2 = 30,
                    // half the vertical space left around the image.
                    params.bottomMargin = (height - width) / 2;
                }
                TextView textView = new TextView(context);
                textView.setSingleLine(true);
                // The ellipsize mode is the TruncateAt constant whose name matches the string from
                // DallaRia, looked up with valueOf.
                textView.setEllipsize(TextUtils.TruncateAt.valueOf(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
                textView.setTextColor(Color.BLACK);
                textView.setText(info.title);
                addView(textView, params);
            }
        }
    }
}
