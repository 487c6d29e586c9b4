/*
 * Empty MessageLiteOrBuilder subtype adding no methods; TrackInfoBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackInfoOrBuilder extends MessageLiteOrBuilder {
}
