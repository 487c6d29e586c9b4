/*
 * Protobuf lite builder for LivekitModels.Encryption, seeded with that message's default instance,
 * so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class EncryptionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EncryptionBuilder() {
        super(LivekitModels.Encryption.getDefaultInstance());
    }
}
