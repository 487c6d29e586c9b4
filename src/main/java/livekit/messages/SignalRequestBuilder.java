/*
 * Protobuf lite builder for LivekitRtc.SignalRequest, seeded with that message's default instance,
 * so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SignalRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SignalRequestBuilder() {
        super(LivekitRtc.SignalRequest.getDefaultInstance());
    }
}
