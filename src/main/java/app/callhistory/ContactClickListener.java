/*
 * Sends a click on a contact row to one of the holder's two callbacks, chosen by the action code
 * fixed at construction. It passes the Contact currently bound to the row, and does nothing when
 * the binding holds no contact.
 */
package app.callhistory;

import android.view.View;

import com.teldalio.teldalio.models.Contact;

public final class ContactClickListener implements View.OnClickListener {
   public final int action;
   public final ContactViewHolder2 holder;

   public ContactClickListener(ContactViewHolder2 holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   // Action 0 deletes the contact, any other value selects it.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      ContactViewHolder2 holder = this.holder;
      switch (action) {
         case 0: {
            Contact contact = holder.binding.contact;
            if (contact != null) {
               holder.onDeleteContact.invoke(contact);
            }
            return;
         }
         default: {
            Contact contact = holder.binding.contact;
            if (contact != null) {
               holder.onContactSelected.invoke(contact);
            }
            return;
         }
      }
   }
}
