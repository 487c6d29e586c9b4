package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitModels$TrackInfo;

/**
 * Implements TrackInfoOrBuilder, which extends n2_2, so this builder can be held as that type.
 */
public final class TrackInfoBuilder extends x0_2 implements TrackInfoOrBuilder {
    public TrackInfoBuilder() {
        super(LivekitModels$TrackInfo.DEFAULT_INSTANCE);
    }
}
