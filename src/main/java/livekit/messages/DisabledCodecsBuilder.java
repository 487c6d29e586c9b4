package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$DisabledCodecs;

public final class DisabledCodecsBuilder extends x0_2 implements n2_2 {
    public DisabledCodecsBuilder() {
        // Every DisabledCodecsBuilder passes the same static DisabledCodecs DEFAULT_INSTANCE to
        // the superclass.
        super(LivekitModels$DisabledCodecs.DEFAULT_INSTANCE);
    }
}
