package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitRtc$TrackPermission;

/**
 * Builder seeded from the default LivekitRtc$TrackPermission, so no field is set at first.
 */
public final class TrackPermission extends GeneratedMessageLite.Builder implements TrackPermissionOrBuilder {
   public TrackPermission() {
      super(LivekitRtc$TrackPermission.DEFAULT_INSTANCE);
   }
}
