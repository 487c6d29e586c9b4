package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitIngress$ListIngressResponse;

/**
 * Builder seeded from the default LivekitIngress$ListIngressResponse, so every field begins at its
 * default.
 */
public final class ListIngressResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListIngressResponse() {
      super(LivekitIngress$ListIngressResponse.DEFAULT_INSTANCE);
   }
}
