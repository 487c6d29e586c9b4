/*
 * Protobuf lite builder for LivekitAgent.UpdateWorkerStatus, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateWorkerStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateWorkerStatusBuilder() {
        super(LivekitAgent.UpdateWorkerStatus.getDefaultInstance());
    }
}
