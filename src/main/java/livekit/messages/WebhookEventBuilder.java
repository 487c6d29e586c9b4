/*
 * Protobuf lite builder for LivekitWebhook.WebhookEvent, seeded with that message's default
 * instance, so each new builder starts at defaults.
 */
package livekit.messages;

import livekit.LivekitWebhook;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class WebhookEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WebhookEventBuilder() {
        super(LivekitWebhook.WebhookEvent.getDefaultInstance());
    }
}
