/*
 * Serves bytes from an in-memory ByteBuffer to Android media APIs through MediaDataSource,
 * treating the buffer's limit as the data size.
 */
package app.buffer;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int dstOffset, int size) {
        // A position at or past the limit returns -1, which MediaDataSource treats as end of data.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);

        int bytesAvailable = this.buffer.remaining();
        final int bytesToRead = Math.min(size, bytesAvailable);
        this.buffer.get(buffer, dstOffset, bytesToRead);

        return bytesToRead;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final void close() {}
}
