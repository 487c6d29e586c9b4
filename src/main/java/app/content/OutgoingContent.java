package app.content;

import io.ktor.http.ContentType;
import io.ktor.http.EmptyHeaders;
import io.ktor.http.Headers;

public abstract class OutgoingContent {
    /**
     * Null by default; subclasses that know their size, such as TextContent, override it.
     */
    public Long contentLength() {
        return null;
    }

    public ContentType contentType() {
        return null;
    }

    public Headers headers() {
        // Loads the companion of the headers type before handing out the shared empty headers.
        Headers.Companion.getClass();
        return EmptyHeaders.INSTANCE;
    }
}
