/*
 * Turns wheel scrolls into zoom on the activity's crop image, centred on the crop rectangle.
 * Starting a scroll cancels running animations, and ending one refits the image to the crop
 * bounds. The step per unit of delta is the scale range divided by 15000, so with a minimum of 1
 * and a maximum of 10 a delta of 100 moves the scale by 0.06.
 */
package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * On-Scroll changes listener
 */
public final class ScaleWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta) {
        // A positive delta zooms in. Zero or negative goes to the zoom-out branch, where zero
        // gives a factor of 1.
        if (delta > 0) {
            GestureCropImageView cropView = activity.mGestureCropImageView;
            float currentScale = cropView.getCurrentScale();
            // Zooming in passes the absolute target scale to zoomInImage, centred on the crop rectangle.
            cropView.zoomInImage(currentScale
                    + delta * ((activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000),
                    cropView.mCropRect.centerX(), cropView.mCropRect.centerY());
        } else {
            GestureCropImageView cropView = activity.mGestureCropImageView;
            float currentScale = cropView.getCurrentScale();
            // Uses the same step formula as the zoom-in branch. Since delta is at most zero here,
            // the target is at or below the current scale.
            float targetScale = currentScale
                    + delta * ((activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000);
            float centerX = cropView.mCropRect.centerX();
            float centerY = cropView.mCropRect.centerY();
            // Never zoom out below the minimum scale
            if (targetScale >= cropView.getMinScale()) {
                // Zooming out passes postScale a factor instead, target over current: from 2 to 1.94 is
                // 0.97.
                cropView.postScale(targetScale / cropView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void onScrollStart() {
        // Cancels any running animation before the wheel starts changing the scale.
        activity.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
