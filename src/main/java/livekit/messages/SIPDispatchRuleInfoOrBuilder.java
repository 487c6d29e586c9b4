/*
 * Declares nothing beyond MessageLiteOrBuilder; the SIPDispatchRuleInfo builder implements it.
 */
package livekit.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SIPDispatchRuleInfoOrBuilder extends MessageLiteOrBuilder {
}
