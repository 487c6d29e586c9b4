/*
 * Contact row value for the adapter list, compared by contact and card position. Position starts
 * as MIDDLE and stays mutable, so equals and hashCode change if it is reassigned while the item
 * sits in a hashed collection.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;
import kotlin.jvm.internal.Intrinsics;

public final class ContactItem2 extends AdapterRow {
    public final Contact contact;
    public CardPosition position;

    public ContactItem2(Contact contact) {
        super();
        CardPosition position = CardPosition.MIDDLE;
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.contact = contact;
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactItem2)) {
            return false;
        }
        ContactItem2 that = (ContactItem2) other;
        if (!Intrinsics.areEqual(this.contact, that.contact)) {
            return false;
        }
        if (this.position != that.position) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both compared fields with the usual multiplier of 31, so equal items get equal
        // hashes.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    public final String toString() {
        return "Contact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
