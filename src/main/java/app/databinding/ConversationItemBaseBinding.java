/*
 * Abstract base for a conversation row binding. It stores the row's button, container layout,
 * name, "new" and message texts and profile image, and it holds the bound Conversation in
 * mConversation, which ConversationItemBinding.setVariable assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.Conversation;

public abstract class ConversationItemBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   public Conversation mConversation;

   public final Button button;

   public final ConstraintLayout containerLayout;

   public final TextView nameTextView;

   public final TextView newTextView;

   public final TextView messageTextView;

   public final ImageView profileImageView;

   /**
    * The parameter order differs from the field order: messageTextView comes before nameTextView
    * and newTextView, so callers must pass the views in parameter order.
    */
   public ConversationItemBaseBinding(Object _bindingComponent, View _root,
      Button button, ConstraintLayout containerLayout, TextView messageTextView,
      TextView nameTextView, TextView newTextView, ImageView profileImageView) {
     // Zero observable local fields.
     super(_bindingComponent, _root, defaultIndex);
      this.button = button;
      this.containerLayout = containerLayout;
      this.nameTextView = nameTextView;
      this.newTextView = newTextView;
      this.messageTextView = messageTextView;
      this.profileImageView = profileImageView;
   }
}
