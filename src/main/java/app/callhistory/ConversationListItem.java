/*
 * A ListEntry that wraps one non-null Conversation. Equality and the hash code depend only on that
 * conversation, so two wrappers of equal conversations are interchangeable.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationListItem extends ListEntry {

    public final Conversation conversation;

    public ConversationListItem(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        this.conversation = conversation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationListItem)) {
            return false;
        }
        // Delegates to Conversation.equals through areEqual, so equality follows whatever that
        // class defines.
        return Intrinsics.areEqual(this.conversation, ((ConversationListItem) obj).conversation);
    }

    @Override
    public int hashCode() {
        return this.conversation.hashCode();
    }

    @Override
    public String toString() {
        return "Conversation(conversation=" + this.conversation + ")";
    }
}
