/*
 * Groups the header parsers, decode cache, byte array pool and ContentResolver that image loading
 * code needs into one holder with final fields, plus one static FileService shared by every
 * instance.
 */
package image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageSourceContext {
	public static final FileService defaultFactory = new FileService();
	public final DecodeCache decodeCache;
	public final ArrayPool byteArrayPool;
	public final ContentResolver contentResolver;
	public final List<ImageHeaderParser> parsers;

	public ImageSourceContext(List<ImageHeaderParser> parsers, DecodeCache cache, ArrayPool arrayPool,
			ContentResolver contentResolver) {
		this.decodeCache = cache;
		this.byteArrayPool = arrayPool;
		this.contentResolver = contentResolver;
		// The parser list is stored by reference, not copied.
		this.parsers = parsers;
	}
}
