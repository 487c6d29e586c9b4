/*
 * Chat row for a text message from another participant, holding a sender that may be null and a
 * non-null Message. Equality looks only at the message and also accepts a ParticipantImageItem
 * with an equal message, so both forms of one message match.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.User;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantMessageItem extends ChatListItem {
    public final User participant;
    public final Message message;

    public ParticipantMessageItem(User participant, Message message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.participant = participant;
        this.message = message;
    }

    public final boolean equals(Object other) {
        Message message = this.message;
        ParticipantMessageItem otherMessageItem = other instanceof ParticipantMessageItem ? (ParticipantMessageItem) other : null;
        if (otherMessageItem != null) {
            // Participant rows have no id -1 rule, so the whole message must be equal.
            boolean sameMessage = Intrinsics.areEqual(message, otherMessageItem.message);
            return sameMessage;
        }
        ParticipantImageItem otherImage = other instanceof ParticipantImageItem ? (ParticipantImageItem) other : null;
        if (otherImage != null) {
            return Intrinsics.areEqual(message, ((ParticipantImageItem) other).message);
        }
        return false;
    }

    public final int hashCode() {
        User user = this.participant;
        // A null participant adds 0 to the hash, leaving just the message's hash.
        return this.message.hashCode() + ((user == null ? 0 : user.hashCode()) * 31);
    }

    public final String toString() {
        return "ParticipantMessage(participant=" + this.participant + ", message=" + this.message + ")";
    }
}
