/*
 * Empty MessageLiteOrBuilder subtype adding no methods; SimulcastCodecBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SimulcastCodecOrBuilder extends MessageLiteOrBuilder {
}
