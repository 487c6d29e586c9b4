package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitIngress$DeleteIngressRequest;

public final class DeleteIngressRequestBuilder extends x0_2 implements n2_2 {
    public DeleteIngressRequestBuilder() {
        // Every DeleteIngressRequestBuilder passes the same static DeleteIngressRequest
        // DEFAULT_INSTANCE to the superclass.
        super(LivekitIngress$DeleteIngressRequest.DEFAULT_INSTANCE);
    }
}
