/*
 * Value type for one contact row in the group edit list. It holds the contact and a mutable
 * CardPosition that starts at MIDDLE, and both fields take part in equals and hashCode.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import java.util.Objects;

public final class ContactListItem extends GroupEditItem {
    public final Contact contact;
    /**
     * Part of equality and the hash. Changing it on an item already stored in a hash set or map
     * changes its hash and breaks lookups of that item.
     */
    public CardPosition position;

    public ContactListItem(Contact contact) {
        CardPosition cardPosition = CardPosition.MIDDLE;
        this.contact = contact;
        this.position = cardPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactListItem)) {
            return false;
        }
        ContactListItem contactListItem = (ContactListItem) obj;
        if (!Objects.equals(this.contact, contactListItem.contact)) {
            return false;
        }
        return this.position == contactListItem.position;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the contact's hash plus the position's hash, so two items with the same
        // contact but different positions usually hash apart.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Contact(contact=");
        sb2.append(this.contact);
        sb2.append(", position=");
        sb2.append(this.position);
        sb2.append(')');
        return sb2.toString();
    }
}
