package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitRtc.TrackPermission, so no field is set at first.
 */
public final class TrackPermission extends GeneratedMessageLite.Builder implements TrackPermissionOrBuilder {
   public TrackPermission() {
      super(LivekitRtc.TrackPermission.getDefaultInstance());
   }
}
