/*
 * Exposes a protobuf message as an InputStream that serializes lazily. It holds either the message
 * or, after a partial read, a byte stream of its serialized form. Consuming the message nulls it,
 * so at most one source is live at a time. drainTo, and a bulk read with enough room, write the
 * message straight to the destination without an intermediate array.
 */
package app.proto.io;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.grpc.Drainable;
import io.grpc.KnownLength;

public final class ProtoInputStream extends InputStream implements Drainable, KnownLength {
    public ByteArrayInputStream byteStream;
    public MessageLite message;
    public final Parser<?> parser;

    public ProtoInputStream(MessageLite messageLite, Parser<?> parser) {
        this.message = messageLite;
        this.parser = parser;
    }

    @Override
    public final int available() {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            return messageLite.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        if (this.message != null) {
            // The first single-byte read serializes the whole message, and later reads take bytes
            // from that array.
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override
    public final int drainTo(OutputStream outputStream) throws IOException {
        MessageLite messageLite = this.message;
        int i10 = 0;
        if (messageLite != null) {
            i10 = messageLite.getSerializedSize();
            // Writes straight to the caller's stream and returns the size computed before writing.
            this.message.writeTo(outputStream);
            this.message = null;
            return i10;
        }
        InputStream inputStream = this.byteStream;
        if (inputStream != null) {
            ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
            Preconditions.checkNotNull(inputStream, "inputStream cannot be null!");
            Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
            // Copies whatever bytes are left after earlier reads in 8 KiB chunks and returns that
            // count, not the full message size.
            byte[] bArr = new byte[8192];
            long j10 = 0;
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
                j10 += read;
            }
            i10 = (int) j10;
            this.byteStream = null;
        }
        return i10;
    }

    @Override
    public final int read(byte[] bArr, int i10, int i11) throws IOException {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            int serializedSize = messageLite.getSerializedSize();
            // An empty message reports end of stream at once and releases the message.
            if (serializedSize == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            }
            // For example, a size of 100 with room for 4096 writes 100 bytes at offset i10 and
            // returns 100; room for 10 instead falls through to a byte array and returns 10.
            if (i11 >= serializedSize) {
                CodedOutputStream newInstance = CodedOutputStream.newInstance(bArr, i10, serializedSize);
                this.message.writeTo(newInstance);
                newInstance.flush();
                // Throws if fewer than serializedSize bytes were written, so the returned count
                // matches the bytes actually placed.
                newInstance.checkNoSpaceLeft();
                this.message = null;
                this.byteStream = null;
                return serializedSize;
            }
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bArr, i10, i11);
        }
        return -1;
    }
}
