/*
 * Defines the abstract base for the reply preview shown inside a message item. It holds the
 * container, name and content views, and its bind helper attaches a binding to a view that has
 * already been inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public abstract class ReplyMessageBaseBinding extends ViewDataBinding {
  public final ConstraintLayout replyContainer;

  public final TextView replyNameTextView;

  public final TextView replyContentTextView;

  public ReplyMessageBaseBinding(Object _bindingComponent, View _root,
      TextView replyContentTextView, ConstraintLayout replyContainer, TextView replyNameTextView) {
    // The 0 means the base class sets aside no observer slots for this layout.
    super(_bindingComponent, _root, 0);
    this.replyNameTextView = replyNameTextView;
    this.replyContainer = replyContainer;
    this.replyContentTextView = replyContentTextView;
  }

  /**
   * The cast assumes the binding mapper returns a ReplyMessageBaseBinding subtype for this layout
   * id when given this root view.
   */
  public static ReplyMessageBaseBinding bind(View root) {
    return (ReplyMessageBaseBinding) bind(null, root, R.layout.layout_conversation_message_reply_inside_message_item);
  }
}
