package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * On-Scroll changes listener
 */
public final class WheelScrollListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public WheelScrollListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(float delta) {
        // Wheel movement is scaled down by 42 before reaching m, so a delta of 84 passes 2.
        activity.r.m(delta / 42);
    }

    @Override
    public void c() {
        activity.r.k();
    }

    @Override
    public void a() {
        activity.r.setImageToWrapCropBounds(true);
    }
}
