package app.callhistory;

import android.view.View;

/**
 * The three header callbacks share one listener class, chosen by the action index given at
 * construction.
 */
public final class SelectionClickListener2 implements View.OnClickListener {
   public final int action;
   public final SearchHeaderViewHolder2 holder;

   public SelectionClickListener2(SearchHeaderViewHolder2 holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   // Each action index maps to one of the header's callbacks.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      SearchHeaderViewHolder2 holder = this.holder;
      switch (action) {
         case 0: {
            holder.onCreateGroup.invoke();
            return;
         }
         case 1: {
            holder.onAddContact.invoke();
            return;
         }
         // Any index other than 0 or 1 falls through to onNewQuickChat.
         default: {
            holder.onNewQuickChat.invoke();
            return;
         }
      }
   }
}
