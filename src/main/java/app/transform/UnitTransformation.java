/*
 * A Glide Transformation that leaves the resource as it is. It serves where a transformation is
 * required but no change is wanted. One stateless, raw-typed INSTANCE can be shared across all
 * resource types.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that returns the original resource unchanged.
 */
public final class UnitTransformation<T> implements Transformation<T> {

    public static final UnitTransformation INSTANCE = new UnitTransformation<>();

    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                                      int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the cache key, so cache entries match those made with no transformation.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // do nothing.
    }
}
