/*
 * Empty sub-interface of MessageLiteOrBuilder, implemented by the SimulcastCodecInfo builder.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SimulcastCodecInfoOrBuilder extends MessageLiteOrBuilder {
}
