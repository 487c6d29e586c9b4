/*
 * Row model for a blocked-contacts list that pairs a contact with its card position. equals,
 * hashCode and toString all read both fields, so the same contact at another position counts as a
 * different item.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedContactItem extends BlockedListItem {
    public final Contact contact;
    /**
     * Starts as MIDDLE and can be reassigned later. Because hashCode reads it, changing it while
     * the item is in a hash-based collection leaves the item in the wrong bucket.
     */
    public CardPosition position;

    public BlockedContactItem(Contact contact) {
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
        if (!(obj instanceof BlockedContactItem)) {
            return false;
        }
        BlockedContactItem blockedContactItem = (BlockedContactItem) obj;
        if (!Intrinsics.areEqual(this.contact, blockedContactItem.contact) || this.position != blockedContactItem.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a contact hash of 10 and a position hash of 3 give 10 * 31 + 3 = 313.
        return this.position.hashCode() + (this.contact.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BlockedContact(contact=" + this.contact + ", position=" + this.position + ")";
    }
}
