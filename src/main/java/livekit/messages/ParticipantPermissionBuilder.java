package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitModels$ParticipantPermission;

public final class ParticipantPermissionBuilder extends x0_2 implements n2_2 {
    public ParticipantPermissionBuilder() {
        // The constructor passes ParticipantPermission's shared DEFAULT_INSTANCE to the
        // superclass.
        super(LivekitModels$ParticipantPermission.DEFAULT_INSTANCE);
    }
}
