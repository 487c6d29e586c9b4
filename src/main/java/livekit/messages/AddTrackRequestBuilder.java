/*
 * Protobuf lite builder for LivekitRtc.AddTrackRequest, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class AddTrackRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AddTrackRequestBuilder() {
        super(LivekitRtc.AddTrackRequest.getDefaultInstance());
    }
}
