package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitIngress$ListIngressRequest;

/**
 * Builder seeded from the default LivekitIngress$ListIngressRequest, so every field begins at its
 * default.
 */
public final class ListIngressRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListIngressRequest() {
      super(LivekitIngress$ListIngressRequest.DEFAULT_INSTANCE);
   }
}
