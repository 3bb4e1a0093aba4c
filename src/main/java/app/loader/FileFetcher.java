/*
 * Wraps an existing File as a Glide Resource so a decoder can hand it back unchanged; the file is
 * fixed at construction and recycle releases nothing.
 */
package app.loader;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileFetcher implements Resource<File> {
    public final File file;

    public FileFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        // A constant size makes each wrapped file count as one unit in Glide's memory cache
        // accounting.
        return 1;
    }

    @Override
    public final File get() {
        return this.file;
    }
}
