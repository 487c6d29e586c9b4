/*
 * List entry wrapping a Contact and its card position. Two entries are equal only when both the
 * contact and the position match, so a change of position alone counts as a different item.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Contact;

import java.util.Objects;

public final class ContactItem extends AdapterItem {
   public final Contact contact;
   /**
    * Starts as MIDDLE and can be changed later. Because it is part of equals and hashCode,
    * changing it while the item sits in a hashed collection changes its hash.
    */
   public CardPosition position;

   public ContactItem(Contact contact) {
      super();
      CardPosition position = CardPosition.MIDDLE;
      this.contact = contact;
      this.position = position;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ContactItem)) {
         return false;
      } else {
         ContactItem other = (ContactItem)o;
         if (!Objects.equals(this.contact, other.contact)) {
            return false;
         } else {
            return this.position == other.position;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same two fields that equals compares, so equal items always give equal
      // hashes.
      return this.contact.hashCode() * 31 + this.position.hashCode();
   }

   @Override
   public final String toString() {
      return "Contact(contact=" + this.contact + ", position=" + this.position + ')';
   }
}
