/*
 * Declares nothing beyond MessageLiteOrBuilder; the TrackPermission builder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackPermissionOrBuilder extends MessageLiteOrBuilder {
}
