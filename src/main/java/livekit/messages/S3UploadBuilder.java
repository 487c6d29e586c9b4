/*
 * Protobuf lite builder for LivekitEgress.S3Upload, seeded with that message's default instance,
 * so new builders start at defaults.
 */
package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class S3UploadBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public S3UploadBuilder() {
        super(LivekitEgress.S3Upload.getDefaultInstance());
    }
}
