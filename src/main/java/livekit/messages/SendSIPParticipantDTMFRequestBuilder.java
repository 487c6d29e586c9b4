package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitSip$SendSIPParticipantDTMFRequest;

public final class SendSIPParticipantDTMFRequestBuilder extends x0_2 implements n2_2 {
    public SendSIPParticipantDTMFRequestBuilder() {
        // Every instance passes the same static SendSIPParticipantDTMFRequest DEFAULT_INSTANCE to
        // the superclass.
        super(LivekitSip$SendSIPParticipantDTMFRequest.DEFAULT_INSTANCE);
    }
}
