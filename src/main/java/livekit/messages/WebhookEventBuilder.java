package livekit.messages;

import com.google.protobuf.n2_2;
import com.google.protobuf.x0_2;
import livekit.LivekitWebhook$WebhookEvent;

public final class WebhookEventBuilder extends x0_2 implements n2_2 {
    public WebhookEventBuilder() {
        // The constructor passes WebhookEvent's shared DEFAULT_INSTANCE to the superclass.
        super(LivekitWebhook$WebhookEvent.DEFAULT_INSTANCE);
    }
}
