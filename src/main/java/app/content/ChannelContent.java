package app.content;

import io.ktor.utils.io.h0_2;

/**
 * Outgoing body whose payload comes from channel() rather than a byte array.
 */
public abstract class ChannelContent extends OutgoingContent {
    public abstract h0_2 channel();
}
