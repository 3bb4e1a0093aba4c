package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import q1.m_2;

import app.buffer.p_2;

public final class b_2 implements c.a_2 {
  public final m_2 a;

  public final t1.b_2 b;

  public b_2(
      m_2 descriptorSource,
      t1.b_2 bufferPool) {
    a = descriptorSource;
    b = bufferPool;
  }

  /**
   * The buffer pool goes both to the stream wrapper and to the parser.
   */
  public final int a(ImageHeaderParser parser) throws IOException {
    p_2 is = null;
    try {
      is = new p_2(
          new FileInputStream(
              a.a().getFileDescriptor()),
          b);
      return parser.c(is, b);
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
