/*
 * Asks a list of header parsers in order for an image's orientation or type and returns the first
 * definite answer, or -1 or UNKNOWN when none gives one. a() and c() share one markable stream and
 * rewind it after each parser, while b() and d() let a descriptor-backed reader open a new stream
 * per parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class c {
  public interface a_2 {
  }

  public interface b_2 {
  }

    // Returns -1 when no parser knows the orientation.
    public static int a(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Streams that cannot mark are wrapped, since the mark and reset below rely on it.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MiB read-ahead so each parser can rewind the stream.
        is.mark(5242880);
        // Example: if the first parser returns -1 and the second returns 6, reset() undoes the
        // first one's reads and 6 is returned.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // reset() sits in finally, so the stream is rewound even when a parser throws,
                // before the exception leaves the method.
                is.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType c(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int b(
            List<ImageHeaderParser> parsers, a_2 orientationReader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // The reader must be a b_2 instance; any other a_2 makes this cast throw
            // ClassCastException.
            int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType d(
            List<ImageHeaderParser> parsers, b_2 typeReader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // Same requirement here: typeReader must be an a_2 instance or the cast throws.
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) typeReader).a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
