package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$TimedVersion;

public final class TimedVersionBuilder extends x0_2 implements n2_2 {
    public TimedVersionBuilder() {
        // The constructor takes no arguments and passes the shared TimedVersion DEFAULT_INSTANCE
        // to the superclass.
        super(LivekitModels$TimedVersion.DEFAULT_INSTANCE);
    }
}
