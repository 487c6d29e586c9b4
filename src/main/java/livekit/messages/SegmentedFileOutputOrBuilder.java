/*
 * Empty MessageLiteOrBuilder subtype adding no methods; SegmentedFileOutputBuilder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SegmentedFileOutputOrBuilder extends MessageLiteOrBuilder {
}
