package app.callhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row callbacks ConversationAdapter hands its view holders; kind is the holder slot. Taps (1,
 * 4, 6, 9) go to the adapter's second callback, long presses (2, 5, 7, 0) to its third, and taps
 * on a file layout (3, 8) to its fourth, matching the ConversationItemListener kinds 1, 2 and 3
 * that the chat screen passes in that order.
 */
public final class MessageActionCallback implements Function1<ChatListItem, Unit> {
    public final ConversationAdapter adapter;
    public final int kind;

    public MessageActionCallback(ConversationAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ChatListItem item) {
        switch (this.kind) {
            case 1:
            case 4:
            case 6:
            case 9:
                this.adapter.onMessageLongClick.invoke(item);
                break;
            case 3:
            case 8:
                this.adapter.onRetryClick.invoke(item);
                break;
            default:
                this.adapter.onReactionClick.invoke(item);
                break;
        }
        return Unit.INSTANCE;
    }
}
