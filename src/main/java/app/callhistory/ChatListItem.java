/*
 * Base type for chat list rows: a day separator, the user's own text or image messages, or a
 * participant's text or image messages. Each method branches on the concrete subclass with
 * instanceof checks. A subclass other than these five makes the methods throw
 * NoWhenBranchMatchedException. getMessage and getSentInstant read the Message wrapped by a
 * message row, while a separator gives null or the start of its day.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatListItem {
    /**
     * Decides whether two rows of the same side hold messages that differ. Own rows compare only
     * with own rows and participant rows only with participant rows, and text and image count as
     * alike within a side. Any other pairing returns false without looking at the messages,
     * including a separator on either side. Example: MyMessageItem against MyImageItem reaches
     * anyUpdates, while MyMessageItem against ParticipantMessageItem returns false.
     */
    public final boolean hasUpdatesFrom(ChatListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // A separator has nothing that can update, whatever other is.
        if (this instanceof TimeSeparatorItem) {
            return false;
        }
        Message message;
        Message otherMessage;
        if (this instanceof MyMessageItem) {
            MyMessageItem myMessageItem = other instanceof MyMessageItem ? (MyMessageItem) other : null;
            if (myMessageItem != null) {
                message = ((MyMessageItem) this).message;
                otherMessage = myMessageItem.message;
            } else {
                // A text row compared with an image row of the same side still reaches anyUpdates,
                // so a row that changes form is checked like any other.
                MyImageItem myImageItem = other instanceof MyImageItem ? (MyImageItem) other : null;
                if (myImageItem == null) {
                    return false;
                }
                message = ((MyMessageItem) this).message;
                otherMessage = myImageItem.message;
            }
        } else if (this instanceof MyImageItem) {
            MyImageItem myImageItem = other instanceof MyImageItem ? (MyImageItem) other : null;
            if (myImageItem != null) {
                message = ((MyImageItem) this).message;
                otherMessage = myImageItem.message;
            } else {
                MyMessageItem myMessageItem = other instanceof MyMessageItem ? (MyMessageItem) other : null;
                if (myMessageItem == null) {
                    return false;
                }
                message = ((MyImageItem) this).message;
                otherMessage = myMessageItem.message;
            }
        } else if (this instanceof ParticipantMessageItem) {
            ParticipantMessageItem participantMessageItem = other instanceof ParticipantMessageItem ? (ParticipantMessageItem) other : null;
            if (participantMessageItem != null) {
                message = ((ParticipantMessageItem) this).message;
                otherMessage = participantMessageItem.message;
            } else {
                ParticipantImageItem participantImageItem = other instanceof ParticipantImageItem ? (ParticipantImageItem) other : null;
                if (participantImageItem == null) {
                    return false;
                }
                message = ((ParticipantMessageItem) this).message;
                otherMessage = participantImageItem.message;
            }
        } else {
            // Only the five known row types are handled, and anything else throws here.
            if (!(this instanceof ParticipantImageItem)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ParticipantImageItem participantImageItem = other instanceof ParticipantImageItem ? (ParticipantImageItem) other : null;
            if (participantImageItem != null) {
                message = ((ParticipantImageItem) this).message;
                otherMessage = participantImageItem.message;
            } else {
                ParticipantMessageItem participantMessageItem = other instanceof ParticipantMessageItem ? (ParticipantMessageItem) other : null;
                if (participantMessageItem == null) {
                    return false;
                }
                message = ((ParticipantImageItem) this).message;
                otherMessage = participantMessageItem.message;
            }
        }
        // Every path that gets here has set both messages; the change test itself belongs to
        // Message.anyUpdates.
        return message.anyUpdates(otherMessage);
    }

    /**
     * Gives the moment used to place a row in time: the device send date of a message row, or the
     * start of a separator's date.
     */
    public final Instant getSentInstant() {
        if (this instanceof TimeSeparatorItem) {
            LocalDate localDate = ((TimeSeparatorItem) this).date;
            // Midnight is taken in the device's default zone, so the instant depends on that zone;
            // with a zone of UTC+2, a date maps to 22:00 UTC of the previous day.
            Instant instant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant();
            Intrinsics.checkNotNull(instant);
            return instant;
        }
        Message message = null;
        if (this instanceof MyMessageItem) {
            message = ((MyMessageItem) this).message;
        }
        if (this instanceof MyImageItem) {
            message = ((MyImageItem) this).message;
        }
        if (this instanceof ParticipantMessageItem) {
            message = ((ParticipantMessageItem) this).message;
        }
        if (this instanceof ParticipantImageItem) {
            message = ((ParticipantImageItem) this).message;
        }
        // Only reached when no message subclass matched, because every message row's constructor
        // rejects a null message.
        if (message == null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return message.getDeviceSentDate();
    }

    /**
     * Returns null for a separator, so callers must handle that case; message rows return their
     * non-null message.
     */
    public final Message getMessage() {
        Message message = null;
        if (this instanceof TimeSeparatorItem) {
            return null;
        }
        if (this instanceof MyMessageItem) {
            message = ((MyMessageItem) this).message;
        }
        if (this instanceof MyImageItem) {
            message = ((MyImageItem) this).message;
        }
        if (this instanceof ParticipantMessageItem) {
            message = ((ParticipantMessageItem) this).message;
        }
        if (this instanceof ParticipantImageItem) {
            message = ((ParticipantImageItem) this).message;
        }
        if (message == null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return message;
    }
}
