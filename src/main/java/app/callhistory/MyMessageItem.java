/*
 * Chat row for a text message the user sent, wrapping one non-null Message. Equality also accepts
 * a MyImageItem holding an equal message, so the same message shown as text or as an image counts
 * as one row.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.utils.InstantUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyMessageItem extends ChatListItem {
    public final Message message;

    public MyMessageItem(Message message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final boolean equals(Object other) {
        Message message = this.message;
        MyMessageItem otherMessageItem = other instanceof MyMessageItem ? (MyMessageItem) other : null;
        if (otherMessageItem != null) {
            // Unsaved messages (id -1) are matched by their send time
            if (message.getId() == -1 || otherMessageItem.message.getId() == -1) {
                // An id of -1 on either side means only the send dates are compared through
                // toMilisecondsEquals, and every other message field is ignored.
                boolean milisecondsEquals = InstantUtilsKt.toMilisecondsEquals(message.getDeviceSentDate(), otherMessageItem.message.getDeviceSentDate());
                return milisecondsEquals;
            }
            return Intrinsics.areEqual(message, ((MyMessageItem) other).message);
        }
        // An image row from the user is matched by message equality alone; the send-date rule for
        // id -1 is not applied to this pairing.
        MyImageItem otherImage = other instanceof MyImageItem ? (MyImageItem) other : null;
        if (otherImage != null) {
            return Intrinsics.areEqual(message, ((MyImageItem) other).message);
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "MyMessage(message=" + this.message + ")";
    }
}
