package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import q1.m_2;

import app.buffer.p_2;

public final class a_2 implements c.b_2 {
  public final m_2 a;

  public final t1.b_2 b;

  public a_2(
      m_2 descriptorSource,
      t1.b_2 bufferPool) {
    a = descriptorSource;
    b = bufferPool;
  }

  /**
   * Each call opens a new stream. a.a() is called again in finally, even when the parser throws.
   */
  public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    p_2 is = null;
    try {
      is = new p_2(
          new FileInputStream(
              a.a().getFileDescriptor()),
          b);
      return parser.b(is);
    } finally {
      // Close failures are swallowed so they never replace the parser's result or exception.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException ignored) {
        // Ignored.
      }
      a.a();
    }
  }
}
