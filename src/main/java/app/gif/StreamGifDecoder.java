package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k5.o_2;
import k5.q_2;

import li.i0_2;

import m5.d0_2;

/**
 * A GIF decoder that reads an {@link InputStream} into a byte[] and then wraps the byte[] in a
 * {@link ByteBuffer} before sending it to the decoder.
 */
public final class StreamGifDecoder implements q_2 {
    public final List parsers;
    public final q_2 gifDecoder;
    public final n5.h_2 byteArrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder gifDecoder, n5.h_2 byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean a(Object source, o_2 options) throws IOException {
        InputStream is = (InputStream) source;
        Boolean disabled = (Boolean) options.c(GifOptions.disableAnimation);
        if (disabled) {
            return false;
        } else {
            return i0_2.F0(this.byteArrayPool, is, this.parsers) == ImageHeaderParser.ImageType.GIF;
        }
    }

    @Override
    public final d0_2 b(Object source, int width, int height, o_2 options) throws IOException {
        InputStream is = (InputStream) source;
        // The whole stream is buffered in memory, starting at 16 KiB and read in 16 KiB chunks.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024 * 16);

        byte[] result;
        try {
            byte[] chunk = new byte[1024 * 16];

            int read;
            while ((read = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }

            buffer.flush();
            result = buffer.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder",  5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            result = null;
        }

        d0_2 resource = null;
        if (result != null) {
            // wrap shares the array without copying.
            ByteBuffer byteBuffer = ByteBuffer.wrap(result);
            q_2 gifDecoder = this.gifDecoder;
            resource = gifDecoder.b(byteBuffer, width, height, options);
        }

        return resource;
    }
}
