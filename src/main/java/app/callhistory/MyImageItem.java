/*
 * Chat row for an image the user sent, wrapping one non-null Message. Equality also accepts a
 * MyMessageItem holding an equal message, so a row can switch between text and image form and
 * still count as the same row.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.utils.InstantUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyImageItem extends ChatListItem {
    public final Message message;

    public MyImageItem(Message message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final boolean equals(Object other) {
        Message message = this.message;
        MyImageItem otherImage = other instanceof MyImageItem ? (MyImageItem) other : null;
        if (otherImage != null) {
            // Unsaved messages (id -1) are matched by their send time
            if (message.getId() == -1 || otherImage.message.getId() == -1) {
                // An id of -1 on either side means only the send dates are compared through
                // toMilisecondsEquals, and every other message field is ignored.
                boolean milisecondsEquals = InstantUtilsKt.toMilisecondsEquals(message.getDeviceSentDate(), otherImage.message.getDeviceSentDate());
                return milisecondsEquals;
            }
            return Intrinsics.areEqual(message, ((MyImageItem) other).message);
        }
        // A text row from the user is matched by message equality alone; the send-date rule for id
        // -1 is not applied here.
        MyMessageItem otherMessageItem = other instanceof MyMessageItem ? (MyMessageItem) other : null;
        if (otherMessageItem != null) {
            return Intrinsics.areEqual(message, ((MyMessageItem) other).message);
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "MyImage(message=" + this.message + ")";
    }
}
