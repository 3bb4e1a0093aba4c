/*
 * Reads the orientation from a file descriptor for one parser at a time, giving c.b() a fresh
 * stream from the start of the file for each parser.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class b_2 implements c.a_2 {
  public final ParcelFileDescriptorRewinder a;

  public final ArrayPool b;

  public b_2(
      ParcelFileDescriptorRewinder descriptorSource,
      ArrayPool bufferPool) {
    a = descriptorSource;
    b = bufferPool;
  }

  public final int a(ImageHeaderParser parser) throws IOException {
    RecyclableBufferedInputStream is = null;
    try {
      is = new RecyclableBufferedInputStream(
          new FileInputStream(
              a.rewindAndGet().getFileDescriptor()),
          b);
      // Unlike the type reader, this one also hands the pool to the parser.
      return parser.getOrientation(is, b);
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException ignored) {
        // Ignored.
      }
      // Leaves the descriptor rewound for the next parser, even when this one threw.
      a.rewindAndGet();
    }
  }
}
