/*
 * Chat row for an image from another participant, holding a sender that may be null and a non-null
 * Message. Equality looks only at the message and also accepts a ParticipantMessageItem with an
 * equal message, so text and image forms of one message match.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.User;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantImageItem extends ChatListItem {
    public final User participant;
    public final Message message;

    public ParticipantImageItem(User participant, Message message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.participant = participant;
        this.message = message;
    }

    public final boolean equals(Object other) {
        Message message = this.message;
        ParticipantImageItem otherImage = other instanceof ParticipantImageItem ? (ParticipantImageItem) other : null;
        if (otherImage != null) {
            // Participant rows have no id -1 rule, so the whole message must be equal.
            boolean sameMessage = Intrinsics.areEqual(message, otherImage.message);
            return sameMessage;
        }
        ParticipantMessageItem otherMessageItem = other instanceof ParticipantMessageItem ? (ParticipantMessageItem) other : null;
        if (otherMessageItem != null) {
            return Intrinsics.areEqual(message, ((ParticipantMessageItem) other).message);
        }
        return false;
    }

    public final int hashCode() {
        User user = this.participant;
        // A null participant adds 0 to the hash, leaving just the message's hash.
        return this.message.hashCode() + ((user == null ? 0 : user.hashCode()) * 31);
    }

    public final String toString() {
        return "ParticipantImage(participant=" + this.participant + ", message=" + this.message + ")";
    }
}
