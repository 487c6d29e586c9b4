package livekit.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import livekit.LivekitEgress$AliOSSUpload;

/**
 * Builder for LivekitEgress$AliOSSUpload, starting from its default instance with fields unset.
 */
public final class AliOSSUpload extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public AliOSSUpload() {
      super(LivekitEgress$AliOSSUpload.DEFAULT_INSTANCE);
   }
}
