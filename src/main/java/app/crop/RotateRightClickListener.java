/*
 * Adds 90 degrees to the crop image's rotation on each click, then calls
 * setImageToWrapCropBounds(true) so the image covers the crop area again.
 */
package app.crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

/**
 * Click listener to rotate the image by 90 degrees
 */
public final class RotateRightClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateRightClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mGestureCropImageView.postRotate(90);
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
