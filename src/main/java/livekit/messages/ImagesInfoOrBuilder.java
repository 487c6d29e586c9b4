/*
 * Adds no members to MessageLiteOrBuilder; the ImagesInfo builder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ImagesInfoOrBuilder extends MessageLiteOrBuilder {
}
