package app.content;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import kf.f_2;

import tk.q_2;
import tk.r_2;
import xh.Intrinsics;

/**
 * Text body encoded once in the constructor, so contentLength() and bytes() always describe the
 * same array.
 */
public final class TextContent extends BytesContent {
    public final byte[] bytes;

    public final f_2 contentType;

    public final String text;

    public TextContent(String text, f_2 contentType) {
        Charset charset;
        byte[] encoded;
        Intrinsics.X(text, "text");
        Intrinsics.X(contentType, "contentType");
        this.text = text;
        this.contentType = contentType;
        // Falls back to the default charset when the content type names none.
        charset = h8.a_2.g(contentType);
        if (charset == null) {
            charset = tk.a_2.a;
        }
        // The default charset is encoded directly; any other goes through an encoder.
        if (Intrinsics.N(charset, tk.a_2.a)) {
            encoded = q_2.C1(text);
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.W(encoder, "charset.newEncoder()");
            encoded = fg.a_2.c(encoder, text, text.length());
        }
        this.bytes = encoded;
    }

    @Override // app.content.OutgoingContent
    public Long contentLength() {
        // Counts encoded bytes, not characters, so with a multi-byte charset it can exceed
        // text.length().
        return Long.valueOf(this.bytes.length);
    }

    @Override // app.content.OutgoingContent
    public f_2 contentType() {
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
        preview = r_2.v2(30, this.text);
        return "TextContent[" + type + "] \"" + preview + "\"";
    }
}
