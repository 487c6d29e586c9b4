package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements TrackInfoOrBuilder, which extends MessageLiteOrBuilder, so this builder can be held as that type.
 */
public final class TrackInfoBuilder extends GeneratedMessageLite.Builder implements TrackInfoOrBuilder {
    public TrackInfoBuilder() {
        super(LivekitModels.TrackInfo.getDefaultInstance());
    }
}
