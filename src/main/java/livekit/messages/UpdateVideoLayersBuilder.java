/*
 * Protobuf lite builder for LivekitRtc.UpdateVideoLayers, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateVideoLayersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateVideoLayersBuilder() {
        super(LivekitRtc.UpdateVideoLayers.getDefaultInstance());
    }
}
