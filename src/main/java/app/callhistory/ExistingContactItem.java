/*
 * Picker row model wrapping a contact and its card position. equals, hashCode and toString use
 * both fields, so the same contact at another position is a different item.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class ExistingContactItem extends ContactPickerItem {
    public final Contact contact;
    /**
     * Starts as MIDDLE and can be reassigned. Since equality and hashing read it, changing it
     * alters both and misplaces the item inside a hash-based collection.
     */
    public CardPosition position;

    public ExistingContactItem(Contact contact) {
        super();
        CardPosition cardPosition = CardPosition.MIDDLE;
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.contact = contact;
        this.position = cardPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExistingContactItem)) {
            return false;
        }
        ExistingContactItem existingContactItem = (ExistingContactItem) obj;
        if (!Intrinsics.areEqual(this.contact, existingContactItem.contact) || this.position != existingContactItem.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a contact hash of 7 and a position hash of 2 give 7 * 31 + 2 = 219.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExistingContact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
