package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements ConnectionQualityInfoOrBuilder, which extends MessageLiteOrBuilder, instead of implementing n2_2
 * directly.
 */
public final class ConnectionQualityInfoBuilder extends GeneratedMessageLite.Builder implements ConnectionQualityInfoOrBuilder {
    public ConnectionQualityInfoBuilder() {
        super(LivekitRtc.ConnectionQualityInfo.getDefaultInstance());
    }
}
