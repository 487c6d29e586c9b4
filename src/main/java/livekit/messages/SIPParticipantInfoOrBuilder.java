/*
 * Empty MessageLiteOrBuilder subtype adding no methods; SIPParticipantInfoBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SIPParticipantInfoOrBuilder extends MessageLiteOrBuilder {
}
