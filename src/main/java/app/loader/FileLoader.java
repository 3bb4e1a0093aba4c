/*
 * Glide decoder that turns a File source into a File resource by wrapping it in FileFetcher, with
 * no reading or decoding.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileLoader implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(File file, Options options) {
        return true;
    }

    /**
     * Width, height and options are ignored, and since handles accepts every file this decoder
     * never declines.
     */
    @Override
    public final Resource<File> decode(File file, int width, int height, Options options) {
        return new FileFetcher(file);
    }
}
