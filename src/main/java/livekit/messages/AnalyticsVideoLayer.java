package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;

import livekit.LivekitAnalytics$AnalyticsVideoLayer;

/**
 * Builder seeded from the default LivekitAnalytics$AnalyticsVideoLayer, so fields start unset.
 */
public final class AnalyticsVideoLayer extends GeneratedMessageLite.Builder implements AnalyticsVideoLayerOrBuilder {
   public AnalyticsVideoLayer() {
      super(LivekitAnalytics$AnalyticsVideoLayer.DEFAULT_INSTANCE);
   }
}
