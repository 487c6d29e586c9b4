package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitRtc$SimulcastCodec;

/**
 * Implements SimulcastCodecOrBuilder, which extends n2_2, so this builder can be held as that
 * type.
 */
public final class SimulcastCodecBuilder extends x0_2 implements SimulcastCodecOrBuilder {
    public SimulcastCodecBuilder() {
        super(LivekitRtc$SimulcastCodec.DEFAULT_INSTANCE);
    }
}
