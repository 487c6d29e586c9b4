/*
 * Empty MessageLiteOrBuilder subtype adding no methods; ConnectionQualityInfoBuilder implements
 * it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConnectionQualityInfoOrBuilder extends MessageLiteOrBuilder {
}
