/*
 * Marker interface adding nothing to MessageLiteOrBuilder; the AnalyticsVideoLayer builder
 * implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AnalyticsVideoLayerOrBuilder extends MessageLiteOrBuilder {
}
