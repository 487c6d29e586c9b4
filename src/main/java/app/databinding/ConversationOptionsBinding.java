/*
 * Declares typed references to the views of a message options panel, plus the message model those
 * views act on. The views are twelve buttons for reactions and message actions, a close area, the
 * root layout and an included reaction bar binding. Callers inflate the layout with the static
 * inflate, then supply the message through setVariable so that button clicks have a target.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.ConversationOptionsParticipantMessage;

public abstract class ConversationOptionsBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Message model whose handlers the buttons call; it is null until a caller sets it, and while it
   * is null the buttons do nothing.
   */
  public ConversationOptionsParticipantMessage mMessage;

  public ConversationOptionsBinding(Object _bindingComponent, View _root,
      MessageContentBinding2 reactionBar, Button copyButton, Button deleteButton,
      Button foldedHandsButton, Button forwardButton, FrameLayout closeLayout, Button heartButton,
      Button laughButton, ConstraintLayout rootLayout, Button replyButton, Button reportButton,
      Button smileButton, Button thumbsDownButton, Button thumbsUpButton) {
    // The 0 matches LOCAL_FIELD_COUNT; mMessage is a plain field, not an observed one, so changes
    // inside it never trigger a rebind by themselves.
    super(_bindingComponent, _root, 0);
    this.reactionBar = reactionBar;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.foldedHandsButton = foldedHandsButton;
    this.forwardButton = forwardButton;
    this.closeLayout = closeLayout;
    this.heartButton = heartButton;
    this.laughButton = laughButton;
    this.rootLayout = rootLayout;
    this.replyButton = replyButton;
    this.reportButton = reportButton;
    this.smileButton = smileButton;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsUpButton = thumbsUpButton;
  }

  /**
   * Binding for the included bubble layout; it is null when that view is absent from the inflated
   * layout.
   */
  public final MessageContentBinding2 reactionBar;

  public final Button copyButton;

  public final Button deleteButton;

  public final Button foldedHandsButton;

  public final Button forwardButton;

  public final FrameLayout closeLayout;

  public final Button heartButton;

  public final Button laughButton;

  public final ConstraintLayout rootLayout;

  public final Button replyButton;

  public final Button reportButton;

  public final Button smileButton;

  public final Button thumbsDownButton;

  public final Button thumbsUpButton;

  /** Inflates layout_conversation_options_participant_message_item and binds it. */
  public static ConversationOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_options_participant_message_item, root, attachToRoot, null);
  }
}
