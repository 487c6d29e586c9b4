/*
 * Holds the views of a message options sheet: the included message header binding, the close
 * frame, six reaction buttons, the reply, forward, report and delete buttons, and the content
 * layout. participantImage is the object whose handlers the subclass calls on each click; it stays
 * null until setVariable stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.ConversationOptionsParticipantImage;

public abstract class MessageOptionsBaseBinding extends ViewDataBinding {
  public MessageOptionsBaseBinding(Object _bindingComponent, View _root,
      MessageContentBinding headerBinding, Button deleteButton, Button foldedHandsButton,
      Button forwardButton, FrameLayout closeFrame, Button hearthButton, Button laughButton,
      ConstraintLayout contentLayout, Button replyButton, Button reportButton, Button smileButton,
      Button thumbsDownButton, Button thumbsUpButton) {
    // The 0 declares no observable fields, so changes inside participantImage never trigger a
    // rebind by themselves.
    super(_bindingComponent, _root, 0);
    this.headerBinding = headerBinding;
    this.deleteButton = deleteButton;
    this.foldedHandsButton = foldedHandsButton;
    this.forwardButton = forwardButton;
    this.closeFrame = closeFrame;
    this.hearthButton = hearthButton;
    this.laughButton = laughButton;
    this.contentLayout = contentLayout;
    this.replyButton = replyButton;
    this.reportButton = reportButton;
    this.smileButton = smileButton;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsUpButton = thumbsUpButton;
  }

  /**
   * Null when the layout has no view in slot 13, because the subclass passes null in that case.
   */
  public final MessageContentBinding headerBinding;

  public final Button deleteButton;

  public final Button foldedHandsButton;

  public final Button forwardButton;

  public final FrameLayout closeFrame;

  public final Button hearthButton;

  public final Button laughButton;

  public final ConstraintLayout contentLayout;

  public final Button replyButton;

  public final Button reportButton;

  public final Button smileButton;

  public final Button thumbsDownButton;

  public final Button thumbsUpButton;

  /**
   * Read at click time, not at bind time, so replacing it affects the next click without new
   * listeners.
   */
  public ConversationOptionsParticipantImage participantImage;

  public static final int bindingVersion = 0;
}
