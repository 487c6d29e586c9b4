/*
 * Sends a click in the new-contact header to either the create callback or the profile image
 * callback, chosen by the action code fixed at construction. Neither callback takes an argument.
 */
package app.callhistory;

import android.view.View;

public final class NewContactClickListener implements View.OnClickListener {
   public final int action;
   public final NewContactViewHolder holder;

   public NewContactClickListener(NewContactViewHolder holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   // Action 0 creates the contact, any other value picks a profile image.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      NewContactViewHolder holder = this.holder;
      switch (action) {
         case 0: {
            holder.onNewContactSelected.invoke();
            return;
         }
         default: {
            holder.onProfileImageSelected.invoke();
            return;
         }
      }
   }
}
