package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitRtc$UpdateTrackSettings;

public final class UpdateTrackSettingsBuilder extends x0_2 implements n2_2 {
    public UpdateTrackSettingsBuilder() {
        // Every UpdateTrackSettingsBuilder passes the same static UpdateTrackSettings
        // DEFAULT_INSTANCE to the superclass.
        super(LivekitRtc$UpdateTrackSettings.DEFAULT_INSTANCE);
    }
}
