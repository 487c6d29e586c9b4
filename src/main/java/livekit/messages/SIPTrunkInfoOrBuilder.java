/*
 * Empty MessageLiteOrBuilder subtype adding no methods; SIPTrunkInfoBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SIPTrunkInfoOrBuilder extends MessageLiteOrBuilder {
}
