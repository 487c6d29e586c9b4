/*
 * Protobuf lite builder for LivekitSip.CreateSIPParticipantRequest, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class CreateSIPParticipantRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CreateSIPParticipantRequestBuilder() {
        super(LivekitSip.CreateSIPParticipantRequest.getDefaultInstance());
    }
}
