package livekit.messages;

import livekit.LivekitAnalytics;
import com.google.protobuf.GeneratedMessageLite;


/**
 * Builder seeded from the default LivekitAnalytics.AnalyticsVideoLayer, so fields start unset.
 */
public final class AnalyticsVideoLayer extends GeneratedMessageLite.Builder implements AnalyticsVideoLayerOrBuilder {
   public AnalyticsVideoLayer() {
      super(LivekitAnalytics.AnalyticsVideoLayer.getDefaultInstance());
   }
}
