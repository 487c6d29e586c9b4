/*
 * Empty MessageLiteOrBuilder subtype adding no methods; ParticipantInfoBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ParticipantInfoOrBuilder extends MessageLiteOrBuilder {
}
