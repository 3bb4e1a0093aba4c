package app.loader;

import java.io.File;

import loading.LoadOptions;
import loading.ResourceLoader;

import resources.LoadedResource;

/**
 * Accepts every File and returns it unchanged as its own data, ignoring size and options.
 */
public final class FileLoader implements ResourceLoader<File, File> {
    @Override
    public final boolean handles(File file, LoadOptions options) {
        return true;
    }

    @Override
    public final LoadedResource<File> buildLoadData(File file, int width, int height, LoadOptions options) {
        return new FileFetcher(file);
    }
}
