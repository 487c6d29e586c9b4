/*
 * Empty extension of MessageLiteOrBuilder that the ImageOutput builder class implements.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageOutputOrBuilder extends MessageLiteOrBuilder {
}
