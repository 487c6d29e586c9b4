/*
 * Protobuf lite builder for LivekitIngress.IngressAudioEncodingOptions, seeded with that message's
 * default instance, so each new builder starts at its defaults.
 */
package livekit.messages;

import livekit.LivekitIngress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class IngressAudioEncodingOptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IngressAudioEncodingOptionsBuilder() {
        super(LivekitIngress.IngressAudioEncodingOptions.getDefaultInstance());
    }
}
