/*
 * Protobuf lite builder for LivekitInternal.ICEConfig, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitInternal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ICEConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ICEConfigBuilder() {
        super(LivekitInternal.ICEConfig.getDefaultInstance());
    }
}
