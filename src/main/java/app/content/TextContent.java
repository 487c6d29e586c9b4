/*
 * Encodes a text body to bytes once, in the constructor, using the charset named by the content
 * type, or UTF-8 when the type names none. The stored bytes answer both bytes() and
 * contentLength(), so the reported length always matches the body that is sent. toString shows the
 * content type and a short preview of the text.
 */
package app.content;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import io.ktor.http.ContentType;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextContent extends BytesContent {
    /**
     * The constructor fills this once, and bytes() returns the same array.
     */
    public final byte[] bytes;

    public final ContentType contentType;

    public final String text;

    public TextContent(String text, ContentType contentType) {
        Charset charset;
        byte[] encoded;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.text = text;
        this.contentType = contentType;
        charset = io.ktor.http.ContentTypesKt.charset(contentType);
        if (charset == null) {
            charset = kotlin.text.Charsets.UTF_8;
        }
        // The default charset is encoded directly; any other goes through an encoder.
        if (Intrinsics.areEqual(charset, kotlin.text.Charsets.UTF_8)) {
            encoded = StringsKt.encodeToByteArray(text);
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.checkNotNullExpressionValue(encoder, "charset.newEncoder()");
            encoded = io.ktor.utils.io.charsets.CharsetJVMKt.encodeToByteArray(encoder, text, 0, text.length());
        }
        this.bytes = encoded;
    }

    @Override // app.content.OutgoingContent
    public Long contentLength() {
        // Counts encoded bytes, not characters: under UTF-8 the text "é" gives a length of 2.
        return Long.valueOf(this.bytes.length);
    }

    @Override // app.content.OutgoingContent
    public ContentType contentType() {
        return this.contentType;
    }

    @Override // app.content.BytesContent
    public byte[] bytes() {
        return this.bytes;
    }

    @Override
    public String toString() {
        String preview;
        String type = contentType().toString();
        // Text of 30 characters or fewer appears in full.
        preview = StringsKt.take(this.text, 30);
        return "TextContent[" + type + "] \"" + preview + "\"";
    }
}
