package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitInternal$ICEConfig;

public final class ICEConfigBuilder extends x0_2 implements n2_2 {
    public ICEConfigBuilder() {
        // All ICEConfigBuilder instances pass one shared ICEConfig DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitInternal$ICEConfig.DEFAULT_INSTANCE);
    }
}
