package app.crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * On-Scroll changes listener
 */
public final class ScaleWheelListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(float delta) {
        // Scale step is delta × (max − min) / 15000. With min 1, max 10 and delta 100, that is 100
        // × 9 / 15000 = 0.06.
        if (delta > 0) {
            GestureCropImageView cropView = activity.r;
            float currentScale = cropView.getCurrentScale();
            // Zooming in passes the absolute target scale to n, centred on the crop rectangle.
            cropView.n(currentScale
                    + delta * ((activity.r.getMaxScale() - activity.r.getMinScale()) / 15000),
                    cropView.t.centerX(), cropView.t.centerY());
        } else {
            GestureCropImageView cropView = activity.r;
            float currentScale = cropView.getCurrentScale();
            float targetScale = currentScale
                    + delta * ((activity.r.getMaxScale() - activity.r.getMinScale()) / 15000);
            float centerX = cropView.t.centerX();
            float centerY = cropView.t.centerY();
            // Never zoom out below the minimum scale
            if (targetScale >= cropView.getMinScale()) {
                // Zooming out passes h a factor instead, target over current: from 2 to 1.94 is
                // 0.97.
                cropView.h(targetScale / cropView.getCurrentScale(), centerX, centerY);
            }
        }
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
