/*
 * Records URI redirects in a lazily created, shared file LRU cache, with the target URI's text
 * stored under the source URI's text. writeRedirect ignores null arguments and swallows write
 * errors, so a failed write only leaves no entry.
 */
package app.redirect;

import android.net.Uri;

import com.facebook.internal.FileLruCache;
import com.facebook.internal.Utility;

import java.io.IOException;
import java.io.OutputStream;

public final class RedirectCache {
  public static final String cacheKey = RedirectCache.class.getSimpleName() + "_Redirect";
  public static volatile FileLruCache cache;

  public static void writeRedirect(Uri uri, Uri uri2) {
    if (uri != null && uri2 != null) {
      OutputStream openOutputStream = null;
      try {
        openOutputStream = getCache().openPutStream(uri.toString(), cacheKey);
        // getBytes encodes the text with the platform default charset.
        openOutputStream.write(uri2.toString().getBytes());
      } catch (IOException e) {
      } finally {
        Utility.closeQuietly(openOutputStream);
      }
    }
  }

  public static synchronized FileLruCache getCache() {
    FileLruCache fileCache;
    // The method and the block lock the same class monitor, so at most one FileLruCache is ever
    // created.
    synchronized (RedirectCache.class) {
      if (cache == null) {
        cache = new FileLruCache("a0", new FileLruCache.Limits());
      }
      fileCache = cache;
    }
    return fileCache;
  }
}
