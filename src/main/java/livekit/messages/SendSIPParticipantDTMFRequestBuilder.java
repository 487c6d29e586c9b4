/*
 * Protobuf lite builder for LivekitSip.SendSIPParticipantDTMFRequest, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitSip;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SendSIPParticipantDTMFRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SendSIPParticipantDTMFRequestBuilder() {
        super(LivekitSip.SendSIPParticipantDTMFRequest.getDefaultInstance());
    }
}
