package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Builder for LivekitIngress.IngressVideoOptions, created from the default instance so all fields
 * start at defaults.
 */
public final class IngressVideoOptions extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public IngressVideoOptions() {
      super(LivekitIngress.IngressVideoOptions.getDefaultInstance());
   }
}
