/*
 * Protobuf lite builder for LivekitInternal.Node, seeded with that message's default instance, so
 * new builders start at defaults.
 */
package livekit.messages;

import livekit.LivekitInternal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class NodeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NodeBuilder() {
        super(LivekitInternal.Node.getDefaultInstance());
    }
}
