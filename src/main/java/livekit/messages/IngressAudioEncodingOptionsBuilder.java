package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitIngress$IngressAudioEncodingOptions;

public final class IngressAudioEncodingOptionsBuilder extends x0_2 implements n2_2 {
    public IngressAudioEncodingOptionsBuilder() {
        // The no-argument constructor passes IngressAudioEncodingOptions' shared DEFAULT_INSTANCE
        // to the superclass.
        super(LivekitIngress$IngressAudioEncodingOptions.DEFAULT_INSTANCE);
    }
}
