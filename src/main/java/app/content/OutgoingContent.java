package app.content;

import kf.f_2;
import kf.g_2;
import kf.m_2;

public abstract class OutgoingContent {
    /**
     * Null by default; subclasses that know their size, such as TextContent, override it.
     */
    public Long contentLength() {
        return null;
    }

    public f_2 contentType() {
        return null;
    }

    public m_2 headers() {
        // Loads the companion of the headers type before handing out the shared empty headers.
        m_2.a.getClass();
        return g_2.c;
    }
}
