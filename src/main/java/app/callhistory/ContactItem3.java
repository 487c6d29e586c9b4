/*
 * Wraps one Contact as a list row with a mutable CardPosition that starts at MIDDLE. Equality and
 * hashing use both fields, so changing position alters the row's hash while it sits in a
 * hash-based collection.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import java.util.Objects;

public final class ContactItem3
extends ListHeader {
    public final Contact contact;
    public CardPosition position;

    public ContactItem3(Contact contact) {
        this.contact = contact;
        this.position = CardPosition.MIDDLE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContactItem3)) {
            return false;
        }
        ContactItem3 other = (ContactItem3) object;
        if (!Objects.equals(this.contact, other.contact)) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // contact.hashCode() is called directly, so a row with a null contact can be compared but
        // not hashed.
        int n = this.contact.hashCode() * 31;
        return this.position.hashCode() + n;
    }

    @Override
    public final String toString() {
        return "Contact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
