package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * On-Scroll changes listener
 */
public final class WheelScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public WheelScrollListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta) {
        // Wheel movement is scaled down by 42 before reaching postRotate, so a delta of 84 passes 2.
        activity.mGestureCropImageView.postRotate(delta / 42);
    }

    @Override
    public void onScrollStart() {
        activity.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
