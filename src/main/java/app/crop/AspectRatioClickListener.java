package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

/**
 * Click listener to toggle aspect ratio
 */
public final class AspectRatioClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GestureCropImageView mGestureCropImageView = activity.mGestureCropImageView;
        AspectRatioTextView ratioTextView = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        // Clicking the selected option swaps its two terms, e.g. 4:3 becomes 3:4 and mAspectRatio = 3 / 4 =
        // 0.75. A ratio of 0 is left unswapped.
        if (v.isSelected()) {
            if (ratioTextView.mAspectRatio != 0) {
                float tempRatio = ratioTextView.mAspectRatioX;
                ratioTextView.mAspectRatioX = ratioTextView.mAspectRatioY;
                ratioTextView.mAspectRatioY = tempRatio;
                ratioTextView.mAspectRatio = ratioTextView.mAspectRatioX / ratioTextView.mAspectRatioY;
            }
            ratioTextView.setTitle();
        }
        mGestureCropImageView.setTargetAspectRatio(ratioTextView.mAspectRatio);
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);

        // A newly clicked option becomes the only selected view in activity.mCropAspectRatioViews.
        if (!v.isSelected()) {
            for (ViewGroup cropAspectRatio : activity.mCropAspectRatioViews) {
                cropAspectRatio.setSelected(cropAspectRatio == v);
            }
        }

    }
}
