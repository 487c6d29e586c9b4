/*
 * Wraps one Conversation together with its CardPosition within a section, as a ForwardItem. Value
 * equality covers both fields, so moving a conversation to another section position makes it
 * unequal to its earlier entry.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationEntry extends ForwardItem {

    public final Conversation conversation;
    /**
     * Defaults to MIDDLE and stays mutable. Because it feeds equals and hashCode, it must not
     * change while the entry is used as a key in a hash-based collection.
     */
    public CardPosition position;

    public ConversationEntry(Conversation conversation) {
        CardPosition cardPosition = CardPosition.MIDDLE;
        Intrinsics.checkNotNullParameter(conversation, "conversation");

        this.conversation = conversation;
        this.position = cardPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationEntry)) {
            return false;
        }
        ConversationEntry conversationEntry = (ConversationEntry) obj;
        return Intrinsics.areEqual(this.conversation, conversationEntry.conversation) && this.position == conversationEntry.position;
    }

    @Override
    public int hashCode() {
        // Computed as position's hash plus 31 times the conversation's hash.
        return this.position.hashCode() + (this.conversation.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Conversation(conversation=" + this.conversation + ", position=" + this.position + ")";
    }
}
