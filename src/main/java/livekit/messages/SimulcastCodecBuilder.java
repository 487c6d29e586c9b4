package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements SimulcastCodecOrBuilder, which extends MessageLiteOrBuilder, so this builder can be held as that
 * type.
 */
public final class SimulcastCodecBuilder extends GeneratedMessageLite.Builder implements SimulcastCodecOrBuilder {
    public SimulcastCodecBuilder() {
        super(LivekitRtc.SimulcastCodec.getDefaultInstance());
    }
}
