/*
 * Protobuf lite builder for LivekitInternal.EndSession, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitInternal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class EndSessionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EndSessionBuilder() {
        super(LivekitInternal.EndSession.getDefaultInstance());
    }
}
