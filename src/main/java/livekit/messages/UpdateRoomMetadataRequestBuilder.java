package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRoom$UpdateRoomMetadataRequest;

public final class UpdateRoomMetadataRequestBuilder extends x0_2 implements n2_2 {
    public UpdateRoomMetadataRequestBuilder() {
        // The only setup is handing UpdateRoomMetadataRequest's DEFAULT_INSTANCE to the superclass
        // constructor.
        super(LivekitRoom$UpdateRoomMetadataRequest.DEFAULT_INSTANCE);
    }
}
