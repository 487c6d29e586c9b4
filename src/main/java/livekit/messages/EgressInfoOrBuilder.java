/*
 * Empty MessageLiteOrBuilder subtype adding no methods; EgressInfoBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EgressInfoOrBuilder extends MessageLiteOrBuilder {
}
