/*
 * Protobuf lite builder for LivekitRtc.UpdateSubscription, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitRtc;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UpdateSubscriptionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UpdateSubscriptionBuilder() {
        super(LivekitRtc.UpdateSubscription.getDefaultInstance());
    }
}
