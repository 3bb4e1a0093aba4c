/*
 * Reads an image type from a file descriptor for one parser at a time, so c.d() can give each
 * parser a fresh stream from the start of the same file.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 implements c.b_2 {
  public final ParcelFileDescriptorRewinder a;

  /**
   * Pool that supplies the buffer of the buffered stream.
   */
  public final ArrayPool b;

  public a_2(
      ParcelFileDescriptorRewinder descriptorSource,
      ArrayPool bufferPool) {
    a = descriptorSource;
    b = bufferPool;
  }

  /**
   * Each call opens a new stream. a.rewindAndGet() is called again in finally, even when the parser throws.
   */
  public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    RecyclableBufferedInputStream is = null;
    try {
      is = new RecyclableBufferedInputStream(
          new FileInputStream(
              a.rewindAndGet().getFileDescriptor()),
          b);
      return parser.getType(is);
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException ignored) {
        // Ignored.
      }
      // Rewinding after the read leaves the descriptor at its start for the next parser or caller.
      a.rewindAndGet();
    }
  }
}
