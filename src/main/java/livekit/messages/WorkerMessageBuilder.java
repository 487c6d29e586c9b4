/*
 * Protobuf lite builder for LivekitAgent.WorkerMessage, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class WorkerMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WorkerMessageBuilder() {
        super(LivekitAgent.WorkerMessage.getDefaultInstance());
    }
}
