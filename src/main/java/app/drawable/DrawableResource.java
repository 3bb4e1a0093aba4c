/*
 * Base Glide resource that holds one non-null Drawable. get returns a new drawable from the
 * constant state when one exists, so each caller gets its own instance. initialize prepares the
 * underlying bitmap for drawing ahead of time.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

/** @noinspection rawtypes */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // Null is refused at construction with NullPointerException, so later methods never see a
        // null drawable.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable without a constant state cannot be copied, so that same instance is returned
        // to every caller.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            // Only bitmap and GIF drawables have a bitmap to prepare.
            return;
        }

        // A GIF is prepared through its first frame only.
        bitmap.prepareToDraw();
    }
}
