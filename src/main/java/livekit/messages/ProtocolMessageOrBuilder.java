/*
 * Empty subtype of MessageLiteOrBuilder that declares no methods of its own.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtocolMessageOrBuilder extends MessageLiteOrBuilder {
}
