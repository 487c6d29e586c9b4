/*
 * Protobuf lite builder for LivekitRtc.SignalResponse, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SignalResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SignalResponseBuilder() {
        super(LivekitRtc.SignalResponse.getDefaultInstance());
    }
}
