/*
 * Makes a linear list scroll smoothly at a fixed pace per inch, by handing each
 * smoothScrollToPosition to a LinearSmoothScroller whose per-pixel speed comes from the static
 * speed and the screen density.
 */
package com.lorsano.utils.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose smooth scrolls take speed milliseconds per inch.
 */
public class SmoothLayoutManager extends LinearLayoutManager {
    /**
     * Static, so one value sets the pace for every list that uses this manager.
     */
    public static float speed = 25f;

    public SmoothLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 25 and 480 dpi this gives about 0.052 ms, so a
                // 1000-pixel scroll takes about 52 ms.
                return speed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
