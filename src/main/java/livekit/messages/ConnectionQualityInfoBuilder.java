package livekit.messages;

import com.google.protobuf.x0_2;
import livekit.LivekitRtc$ConnectionQualityInfo;

/**
 * Implements ConnectionQualityInfoOrBuilder, which extends n2_2, instead of implementing n2_2
 * directly.
 */
public final class ConnectionQualityInfoBuilder extends x0_2 implements ConnectionQualityInfoOrBuilder {
    public ConnectionQualityInfoBuilder() {
        super(LivekitRtc$ConnectionQualityInfo.DEFAULT_INSTANCE);
    }
}
