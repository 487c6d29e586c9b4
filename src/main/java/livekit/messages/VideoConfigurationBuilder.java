package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$VideoConfiguration;

public final class VideoConfigurationBuilder extends x0_2 implements n2_2 {
    public VideoConfigurationBuilder() {
        // The no-argument constructor passes the shared VideoConfiguration DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitModels$VideoConfiguration.DEFAULT_INSTANCE);
    }
}
