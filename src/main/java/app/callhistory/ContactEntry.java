/*
 * Wraps one Contact together with its CardPosition within a section, for a list built from
 * ForwardItem subtypes. equals and hashCode cover both fields, so the same contact at a different
 * position counts as a different item.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class ContactEntry extends ForwardItem {

    public final Contact contact;
    /**
     * Starts as MIDDLE and can be reassigned later. Since it takes part in equals and hashCode,
     * changing it while the entry sits in a hash-based collection breaks lookups for it.
     */
    public CardPosition position;

    public ContactEntry(Contact contact) {
        CardPosition cardPosition = CardPosition.MIDDLE;
        Intrinsics.checkNotNullParameter(contact, "contact");

        this.contact = contact;
        this.position = cardPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactEntry)) {
            return false;
        }
        ContactEntry contactEntry = (ContactEntry) obj;
        return Intrinsics.areEqual(this.contact, contactEntry.contact) && this.position == contactEntry.position;
    }

    @Override
    public int hashCode() {
        // Computed as position's hash plus 31 times the contact's hash; both fields must be
        // non-null.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Contact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
