/*
 * Concrete resource for any Drawable, used by DrawableDecoder.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class rather than Drawable itself.
        return (Class) drawable.getClass();
    }

    @Override
    public final int getSize() {
        // Estimates 4 bytes per pixel: 100x50 gives 20000. A missing size of -1 with height 50
        // gives -200, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Nothing is freed on recycle.
     */
    @Override
    public final void recycle() {
    }
}
