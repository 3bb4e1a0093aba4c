/*
 * Glide ResourceDecoder for sources that are already Drawables. It wraps them in
 * SimpleDrawableResource without decoding, so width, height and options are ignored.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Nullable
    @Override
    public final Resource decode(Object source, int width, int height,
                                 @NonNull Options options) {
        Drawable drawable = (Drawable) source;
        // A null source yields a null resource instead of a wrapper.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) {
        Drawable drawable = (Drawable) source;
        // Any Drawable source is accepted; a source of any other type fails the cast above with
        // ClassCastException.
        return true;
    }
}
