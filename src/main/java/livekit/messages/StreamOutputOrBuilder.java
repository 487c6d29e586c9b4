/*
 * Memberless extension of MessageLiteOrBuilder that the StreamOutput builder implements.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamOutputOrBuilder extends MessageLiteOrBuilder {
}
