package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$SimulateScenario;

public final class SimulateScenarioBuilder extends x0_2 implements n2_2 {
    public SimulateScenarioBuilder() {
        // The only setup is handing SimulateScenario's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitRtc$SimulateScenario.DEFAULT_INSTANCE);
    }
}
