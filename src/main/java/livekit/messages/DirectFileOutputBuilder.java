package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitEgress$DirectFileOutput;

public final class DirectFileOutputBuilder extends x0_2 implements n2_2 {
    public DirectFileOutputBuilder() {
        // Every DirectFileOutputBuilder passes the same static DirectFileOutput DEFAULT_INSTANCE
        // to the superclass.
        super(LivekitEgress$DirectFileOutput.DEFAULT_INSTANCE);
    }
}
