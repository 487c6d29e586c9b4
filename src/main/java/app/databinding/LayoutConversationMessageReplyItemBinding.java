/*
 * Holds the reply preview's close button and the views for the answered message's text and author
 * name, each set once by the protected constructor from views a subclass supplies.
 */
package app.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of layout_conversation_message_reply_item, the preview of the message being answered above the input. */
public abstract class LayoutConversationMessageReplyItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final Button closeButton;
  public final TextView messageTextView;
  public final TextView userNameTextView;

  protected LayoutConversationMessageReplyItemBinding(Object _bindingComponent, View _root, Button closeButton, TextView messageTextView, TextView userNameTextView) {
    // 0 observed local fields: these views change only when code sets them.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
    this.userNameTextView = userNameTextView;
  }
}
