/*
 * Abstract outgoing content whose body the subclasses supply as a readable byte channel.
 */
package app.content;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelContent extends OutgoingContent {
    public abstract ByteReadChannel channel();
}
