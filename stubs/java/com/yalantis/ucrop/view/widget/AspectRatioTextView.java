// Stand-in for uCrop's AspectRatioTextView (com.yalantis.ucrop.view.widget). The only uCrop served
// here is built on the old support library. Holds just what app.crop.AspectRatioClickListener uses:
// an aspect ratio option's two terms, their ratio and its title.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An aspect ratio option: mAspectRatioX to mAspectRatioY, whose quotient is mAspectRatio; a ratio
 * of 0 stands for the picture's own.
 */
public class AspectRatioTextView extends TextView {

    public float mAspectRatio;
    public float mAspectRatioX;
    public float mAspectRatioY;

    public AspectRatioTextView(Context context) {
        super(context);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the terms as "x:y"; an option of ratio 0 keeps its own text.
     */
    public void setTitle() {
        if (mAspectRatio != 0) {
            setText((int) mAspectRatioX + ":" + (int) mAspectRatioY);
        }
    }
}
