/*
 * Adds no members to MessageLiteOrBuilder; the SpeakerInfo builder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SpeakerInfoOrBuilder extends MessageLiteOrBuilder {
}
