/*
 * Protobuf lite builder for LivekitEgress.DirectFileOutput, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitEgress;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DirectFileOutputBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DirectFileOutputBuilder() {
        super(LivekitEgress.DirectFileOutput.getDefaultInstance());
    }
}
