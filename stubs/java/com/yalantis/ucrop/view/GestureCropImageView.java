// Stand-in for uCrop's GestureCropImageView (com.yalantis.ucrop.view). The only uCrop served here is
// built on the old support library. Holds just what the crop screen listeners in app.crop call: an
// image view that moves its picture by a matrix under a crop rectangle of a chosen aspect ratio.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its picture through a matrix under mCropRect. Scales are relative to the picture's own
 * pixels; the minimum scale is the one at which the unturned picture covers the crop rectangle.
 */
public class GestureCropImageView extends ImageView {

    public final RectF mCropRect = new RectF();

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private float mTargetAspectRatio;
    private float mMinScale = 1;
    private float mMaxScale = 10;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            setTargetAspectRatio(mTargetAspectRatio);
            // A new size starts from the picture centred at its minimum scale.
            Drawable drawable = getDrawable();
            if (drawable != null) {
                mMatrix.setScale(mMinScale, mMinScale);
                mMatrix.postTranslate(mCropRect.centerX() - drawable.getIntrinsicWidth() * mMinScale / 2,
                        mCropRect.centerY() - drawable.getIntrinsicHeight() * mMinScale / 2);
                setImageMatrix(mMatrix);
            }
        }
    }

    /**
     * Sets the crop rectangle to the largest one of this width to height ratio that fits the view,
     * centred; 0 takes the picture's own ratio.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        Drawable drawable = getDrawable();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || width <= 0 || height <= 0) {
            return;
        }
        float ratio = targetAspectRatio > 0 ? targetAspectRatio
                : (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        float left = getPaddingLeft() + (width - cropWidth) / 2;
        float top = getPaddingTop() + (height - cropHeight) / 2;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
        mMinScale = Math.max(cropWidth / drawable.getIntrinsicWidth(), cropHeight / drawable.getIntrinsicHeight());
        mMaxScale = mMinScale * 10;
    }

    /**
     * Enlarges and moves the picture until its bounds cover the crop rectangle. The change is made
     * at once, also when animate is asked for.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || mCropRect.isEmpty()) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        float factor = Math.max(mCropRect.width() / bounds.width(), mCropRect.height() / bounds.height());
        if (factor > 1) {
            mMatrix.postScale(factor, factor, mCropRect.centerX(), mCropRect.centerY());
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mMatrix.mapRect(bounds);
        }
        float dx = 0;
        if (bounds.left > mCropRect.left) {
            dx = mCropRect.left - bounds.left;
        } else if (bounds.right < mCropRect.right) {
            dx = mCropRect.right - bounds.right;
        }
        float dy = 0;
        if (bounds.top > mCropRect.top) {
            dy = mCropRect.top - bounds.top;
        } else if (bounds.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * Nothing runs in the background: every change is made at once, so none is left to cancel.
     */
    public void cancelAllAnimations() {
    }

    /**
     * Turns the picture by deltaAngle degrees about the centre of the crop rectangle.
     */
    public void postRotate(float deltaAngle) {
        mMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageMatrix(mMatrix);
    }

    /**
     * Multiplies the scale by deltaScale about (px, py).
     */
    public void postScale(float deltaScale, float px, float py) {
        mMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(mMatrix);
    }

    /**
     * Scales to the given scale about (centerX, centerY), up to the maximum scale.
     */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= mMaxScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public float getCurrentScale() {
        mMatrix.getValues(mValues);
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    /**
     * Clockwise angle of the picture in degrees, from -180 to 180.
     */
    public float getCurrentAngle() {
        mMatrix.getValues(mValues);
        return (float) Math.toDegrees(Math.atan2(mValues[Matrix.MSKEW_Y], mValues[Matrix.MSCALE_X]));
    }

    public float getMinScale() {
        return mMinScale;
    }

    public float getMaxScale() {
        return mMaxScale;
    }
}
