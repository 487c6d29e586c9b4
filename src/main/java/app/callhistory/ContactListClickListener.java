/*
 * Sends a click on a contact list row to either the select callback or the call callback, chosen
 * by the action code fixed at construction. It passes the row's bound Contact and skips the call
 * when none is bound.
 */
package app.callhistory;

import android.view.View;

import com.teldalio.teldalio.models.Contact;

public final class ContactListClickListener implements View.OnClickListener {
   public final int action;
   public final ContactListViewHolder holder;

   public ContactListClickListener(ContactListViewHolder holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   // Action 0 selects the contact, any other value starts a call.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      ContactListViewHolder holder = this.holder;
      switch (action) {
         case 0: {
            Contact contact = holder.binding.contact;
            if (contact != null) {
               holder.onContactSelected.invoke(contact);
            }
            return;
         }
         default: {
            Contact contact = holder.binding.contact;
            if (contact != null) {
               holder.onCallSelected.invoke(contact);
            }
            return;
         }
      }
   }
}
