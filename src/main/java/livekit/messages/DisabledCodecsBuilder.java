/*
 * Protobuf lite builder for LivekitModels.DisabledCodecs, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DisabledCodecsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DisabledCodecsBuilder() {
        super(LivekitModels.DisabledCodecs.getDefaultInstance());
    }
}
