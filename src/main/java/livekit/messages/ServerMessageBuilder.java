/*
 * Protobuf lite builder for LivekitAgent.ServerMessage, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitAgent;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ServerMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ServerMessageBuilder() {
        super(LivekitAgent.ServerMessage.getDefaultInstance());
    }
}
