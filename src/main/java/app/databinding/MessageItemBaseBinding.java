/*
 * Abstract base for a chat message row binding. It stores the nested MessageContentBinding, the
 * date and participant name texts, the reactions layout and text, and the root layout. It also
 * holds two variables, mIsHighlighted and mReactionsModel, which MessageItemBinding.setVariable
 * assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callhistory.ChatListItem;

public abstract class MessageItemBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   /**
    * A boxed Boolean, so it stays null until set, and setVariable stores null as is.
    */
   public Boolean mIsHighlighted;

   public ChatListItem mReactionsModel;

   /**
    * Null when the layout lacked the bubble view that MessageItemBinding binds it from.
    */
   public final MessageContentBinding messageContent;

   public final TextView dateTextView;

   public final ConstraintLayout rootLayout;

   public final TextView participantNameTextView;

   public final LinearLayout reactionsLayout;

   public final TextView reactionsTextView;

   public MessageItemBaseBinding(Object _bindingComponent, View _root,
      MessageContentBinding messageContent, TextView dateTextView,
      ConstraintLayout rootLayout, TextView participantNameTextView,
      LinearLayout reactionsLayout, TextView reactionsTextView) {
     // No observable local fields.
     super(_bindingComponent, _root, defaultIndex);
      this.messageContent = messageContent;
      this.dateTextView = dateTextView;
      this.rootLayout = rootLayout;
      this.participantNameTextView = participantNameTextView;
      this.reactionsLayout = reactionsLayout;
      this.reactionsTextView = reactionsTextView;
   }
}
