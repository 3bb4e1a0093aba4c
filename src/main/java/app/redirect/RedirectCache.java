package app.redirect;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Maps one Uri to another through a lazily created file cache.
 */
public final class RedirectCache {
  public static final String cacheKey = android.support.v4.media.a_2.p(RedirectCache.class.getSimpleName(), "_Redirect");
  public static volatile FileCache cache;

  public static void writeRedirect(Uri uri, Uri uri2) {
    // If either Uri is null, nothing is written.
    if (uri != null && uri2 != null) {
      OutputStream openOutputStream = null;
      try {
        // The source Uri's string is the entry name and the target's string is the stored content.
        openOutputStream = getCache().openOutputStream(uri.toString(), cacheKey);
        openOutputStream.write(uri2.toString().getBytes());
      } catch (IOException e) {
      } finally {
        // Runs on success and after a swallowed IOException alike.
        StreamCloser.closeQuietly(openOutputStream);
      }
    }
  }

  public static synchronized FileCache getCache() {
    FileCache fileCache;
    // The method and the block lock the same class monitor, so at most one FileCache is ever
    // created.
    synchronized (RedirectCache.class) {
      if (cache == null) {
        cache = new FileCache("a0", new FileCache.CacheOptions());
      }
      fileCache = cache;
    }
    return fileCache;
  }
}
