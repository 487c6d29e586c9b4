/*
 * Protobuf lite builder for LivekitInternal.KeepAlive, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitInternal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class KeepAliveBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public KeepAliveBuilder() {
        super(LivekitInternal.KeepAlive.getDefaultInstance());
    }
}
