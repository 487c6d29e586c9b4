/*
 * Picker row model wrapping a contact and its card position. equals, hashCode and toString use
 * both fields, so the same contact at another position counts as a different item.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class NewContactItem extends ContactPickerItem {
    public final Contact contact;
    /**
     * Starts as MIDDLE and is mutable. Reassigning it changes equality and hash, which misplaces
     * the item in a hash-based collection.
     */
    public CardPosition position;

    public NewContactItem(Contact contact) {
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
        if (!(obj instanceof NewContactItem)) {
            return false;
        }
        NewContactItem newContactItem = (NewContactItem) obj;
        if (!Intrinsics.areEqual(this.contact, newContactItem.contact) || this.position != newContactItem.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a contact hash of 5 and a position hash of 1 give 5 * 31 + 1 = 156.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NewContact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
