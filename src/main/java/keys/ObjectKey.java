package keys;

import java.security.MessageDigest;
import java.util.Objects;

import p1.f_2;

/**
 * Cache key wrapping any non-null object; equality and hash delegate to it, so two keys match
 * exactly when their objects are equal.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.u("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // Only the object's string form feeds the digest, so objects that print the same text give
        // identical digest input.
        messageDigest.update(this.object.toString().getBytes(f_2.a));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
