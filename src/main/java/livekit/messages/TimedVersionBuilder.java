/*
 * Protobuf lite builder for LivekitModels.TimedVersion, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitModels;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TimedVersionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimedVersionBuilder() {
        super(LivekitModels.TimedVersion.getDefaultInstance());
    }
}
