/*
 * A ForwardItem header row that carries one Message. Equality and the hash code follow that
 * message alone.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHeaderItem extends ForwardItem {

    public final Message message;

    public MessageHeaderItem(Message message) {

        // The message is stored without a null check. hashCode calls message.hashCode(), so it
        // needs a non-null message, while equals tolerates null through areEqual.
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageHeaderItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageHeaderItem) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Header(message=" + this.message + ")";
    }
}
