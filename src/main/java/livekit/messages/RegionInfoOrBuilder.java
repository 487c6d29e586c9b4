/*
 * Memberless sub-interface of MessageLiteOrBuilder, implemented by the RegionInfo builder.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RegionInfoOrBuilder extends MessageLiteOrBuilder {
}
