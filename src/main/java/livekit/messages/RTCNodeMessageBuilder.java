/*
 * Protobuf lite builder for LivekitInternal.RTCNodeMessage, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitInternal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class RTCNodeMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RTCNodeMessageBuilder() {
        super(LivekitInternal.RTCNodeMessage.getDefaultInstance());
    }
}
