/*
 * Empty sub-interface of MessageLiteOrBuilder, implemented by the Codec builder class.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CodecOrBuilder extends MessageLiteOrBuilder {
}
