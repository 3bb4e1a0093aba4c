// Stand-in for uCrop's HorizontalProgressWheelView (com.yalantis.ucrop.view.widget). The only uCrop
// served here is built on the old support library. Holds just what app.crop uses: the listener type
// that ScaleWheelListener and WheelScrollListener implement.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wheel that the user drags sideways to turn or zoom the picture.
 */
public class HorizontalProgressWheelView extends View {

    public HorizontalProgressWheelView(Context context) {
        super(context);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told when a drag of the wheel starts, moves by delta pixels, and ends.
     */
    public interface ScrollingListener {

        void onScrollStart();

        void onScroll(float delta);

        void onScrollEnd();
    }
}
