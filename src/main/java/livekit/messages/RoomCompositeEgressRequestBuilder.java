/*
 * Protobuf lite builder for LivekitEgress.RoomCompositeEgressRequest, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class RoomCompositeEgressRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RoomCompositeEgressRequestBuilder() {
        super(LivekitEgress.RoomCompositeEgressRequest.getDefaultInstance());
    }
}
