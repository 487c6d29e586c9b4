/*
 * Decodes GIFs from an InputStream for Glide. handles accepts a stream only when the
 * disableAnimation option is off and the header parsers report GIF. decode buffers the full stream
 * in memory and delegates to the wrapped ByteBufferGifDecoder, returning null if reading fails.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * A GIF decoder that reads an {@link InputStream} into a byte[] and then wraps the byte[] in a
 * {@link ByteBuffer} before sending it to the decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    /**
     * Header parsers that ImageHeaderParserUtils consults to detect the image type.
     */
    public final List parsers;
    public final ResourceDecoder gifDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder gifDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream is = (InputStream) source;
        // The option defaults to FALSE, so GIFs are accepted unless animation was explicitly
        // disabled.
        Boolean disabled = (Boolean) options.get(GifOptions.disableAnimation);
        if (disabled) {
            return false;
        } else {
            // Any other type, including one the parsers cannot identify, is declined.
            return ImageHeaderParserUtils.getType(this.parsers, is, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream is = (InputStream) source;
        // Both buffers start at 16 KiB, so a 40 KiB GIF takes at least three reads of data plus
        // one that returns -1.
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
            // Level 5 is Log.WARN, so the warning appears only when that tag is enabled at WARN or
            // lower.
            if (Log.isLoggable("StreamGifDecoder",  5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure discards any partial data, and decode then returns null instead of
            // throwing.
            result = null;
        }

        Resource resource = null;
        if (result != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(result);
            ResourceDecoder gifDecoder = this.gifDecoder;
            // width, height and options pass through unchanged to the wrapped decoder.
            resource = gifDecoder.decode(byteBuffer, width, height, options);
        }

        return resource;
    }
}
