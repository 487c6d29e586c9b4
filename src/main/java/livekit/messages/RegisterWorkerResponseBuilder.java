/*
 * Protobuf lite builder for LivekitAgent.RegisterWorkerResponse, seeded with that message's
 * default instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class RegisterWorkerResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RegisterWorkerResponseBuilder() {
        super(LivekitAgent.RegisterWorkerResponse.getDefaultInstance());
    }
}
