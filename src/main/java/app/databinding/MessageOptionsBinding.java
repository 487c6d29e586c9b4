/*
 * Binds the message options sheet so that each tap on the close frame, a reaction button or an
 * action button calls the matching handler on participantImage. The constructor maps 25 view
 * slots, builds the header binding from slot 13, creates one OnClickListener with a distinct id
 * per clickable view, and marks everything dirty. executeBindings attaches those listeners when
 * bit 0x2 is set, and every tap then lands in _internalCallbackOnClick, which switches on the id.
 * setVariable only swaps participantImage and requests another rebind.
 */
package app.databinding;

import com.teldalio.teldalio.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.views.NonScrollableScrollView;

/**
 * Implements the handler so that every OnClickListener reports back to _internalCallbackOnClick with
 * the id it was created with.
 */
public final class MessageOptionsBinding extends MessageOptionsBaseBinding implements OnClickListener.Listener {
  /**
   * Maps ids to slots 13 to 24; slots 0 to 12 come from the layout's binding tags.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bubbleLayout, 13);
    viewIds.put(R.id.scrollView2, 14);
    viewIds.put(R.id.linearLayout5, 15);
    viewIds.put(R.id.linearLayout10, 16);
    viewIds.put(R.id.replyImageView, 17);
    viewIds.put(R.id.replyTextView, 18);
    viewIds.put(R.id.forwardImageView, 19);
    viewIds.put(R.id.forwardTextView, 20);
    viewIds.put(R.id.reportImageView, 21);
    viewIds.put(R.id.reportTextView, 22);
    viewIds.put(R.id.deleteImageView, 23);
    viewIds.put(R.id.deleteTextView, 24);
  }

  /**
   * All bits stay set until the constructor's invalidateAll stores 2.
   */
  public long dirtyFlags = -1;

  /**
   * The listeners are created once and kept final, so each rebind attaches the same objects.
   */
  public final OnClickListener deleteListener;

  public final OnClickListener forwardListener;

  public final OnClickListener thumbsDownListener;

  public final OnClickListener smileListener;

  public final OnClickListener thumbsUpListener;

  public final OnClickListener reportListener;

  public final OnClickListener replyListener;

  public final OnClickListener laughListener;

  public final OnClickListener hearthListener;

  public final OnClickListener foldedHandsListener;

  public final OnClickListener closeListener;

  public MessageOptionsBinding(View root) {
    // 25 slots: the highest slot in viewIds, 24, plus one.
    this(root, ViewDataBinding.mapBindings(null, root, 25, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private MessageOptionsBinding(View root, Object[] bindings) {
    // Slot 13 holds the root of the included message content layout. Binding it here gives the
    // header its own binding object, or null when that view is absent.
    super(null, root,
        bindings[13] != null ? MessageContentBinding.bind((View) bindings[13]) : null,
        (Button) bindings[12], (Button) bindings[4], (Button) bindings[10],
        (FrameLayout) bindings[1], (Button) bindings[5], (Button) bindings[7],
        (ConstraintLayout) bindings[0], (Button) bindings[9], (Button) bindings[11],
        (Button) bindings[6], (Button) bindings[8], (Button) bindings[3]);
    final ImageView deleteImageView0 = (ImageView) bindings[23];
    final TextView deleteTextView0 = (TextView) bindings[24];
    final ImageView forwardImageView0 = (ImageView) bindings[19];
    final TextView forwardTextView0 = (TextView) bindings[20];
    final LinearLayout linearLayout10 = (LinearLayout) bindings[16];
    final LinearLayout linearLayout5 = (LinearLayout) bindings[15];
    final ImageView replyImageView0 = (ImageView) bindings[17];
    final TextView replyTextView0 = (TextView) bindings[18];
    final ImageView reportImageView0 = (ImageView) bindings[21];
    final TextView reportTextView0 = (TextView) bindings[22];
    final NonScrollableScrollView scrollView2 = (NonScrollableScrollView) bindings[14];
    // These tags were needed only to locate the views during mapping and are cleared afterwards.
    this.deleteButton.setTag(null);
    this.foldedHandsButton.setTag(null);
    this.forwardButton.setTag(null);
    this.closeFrame.setTag(null);
    this.hearthButton.setTag(null);
    this.laughButton.setTag(null);
    final ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
    constraintLayout2.setTag(null);
    this.contentLayout.setTag(null);
    this.replyButton.setTag(null);
    this.reportButton.setTag(null);
    this.smileButton.setTag(null);
    this.thumbsDownButton.setTag(null);
    this.thumbsUpButton.setTag(null);
    // Stores this binding on its root view so the library can look it up from that view.
    root.setTag(R.id.dataBinding, this);
    // Each id must be unique and must match a case in _internalCallbackOnClick. An id without a case makes
    // its button do nothing.
    this.deleteListener = new OnClickListener(this, 11);
    this.forwardListener = new OnClickListener(this, 9);
    this.thumbsDownListener = new OnClickListener(this, 7);
    this.smileListener = new OnClickListener(this, 5);
    this.thumbsUpListener = new OnClickListener(this, 2);
    this.reportListener = new OnClickListener(this, 10);
    this.replyListener = new OnClickListener(this, 8);
    this.laughListener = new OnClickListener(this, 6);
    this.hearthListener = new OnClickListener(this, 4);
    this.foldedHandsListener = new OnClickListener(this, 3);
    this.closeListener = new OnClickListener(this, 1);
    // The rebind requested here attaches the listeners, so they are all assigned before this call.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any dirty bit is set, for example after setVariable and before the next
    // executeBindings.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 2 is the only bit that executeBindings checks, so each invalidation reattaches all
        // eleven listeners.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object boundField, int fieldId) {
    // Every path returns false; with zero tracked fields there is nothing to rebind on.
    switch (variableId) {
    case 0 : {
        return false;
    }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 2, and 2 & 0x2 is 2, so every listener is set. On
    // a later call the flags are 0 and nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.deleteButton.setOnClickListener(this.deleteListener);
      this.foldedHandsButton.setOnClickListener(this.foldedHandsListener);
      this.forwardButton.setOnClickListener(this.forwardListener);
      // The close frame, not a button, receives the close listener with id 1.
      this.closeFrame.setOnClickListener(this.closeListener);
      this.hearthButton.setOnClickListener(this.hearthListener);
      this.laughButton.setOnClickListener(this.laughListener);
      this.replyButton.setOnClickListener(this.replyListener);
      this.reportButton.setOnClickListener(this.reportListener);
      this.smileButton.setOnClickListener(this.smileListener);
      this.thumbsDownButton.setOnClickListener(this.thumbsDownListener);
      this.thumbsUpButton.setOnClickListener(this.thumbsUpListener);
    }
  }
  // callback impls
  // The option is the source id the click listener was created with.
  @Override
  public final void _internalCallbackOnClick(int option, View callbackArg_0) {
    boolean condition1, condition2, condition7, condition9, condition8, condition4, condition5, condition3, condition10, condition6, condition11;

    // Ids map as follows: 1 close, 2 thumbs up, 3 folded hands, 4 hearth, 5 smile, 6 laugh, 7
    // thumbs down, 8 reply, 9 forward, 10 report, 11 delete. Each case acts only when
    // participantImage is set, so taps before setVariable, or after it stores null, are ignored.
    // An id outside 1 to 11 matches no case and does nothing.
    switch (option) {
        case 1:
            // Trace: a tap on closeFrame reaches this case with option 1 and calls onClose only if
            // participantImage is non-null at that moment.
            condition1 = participantImage != null;
            if (condition1) {
                participantImage.onClose();
            }
            break;
        case 2:
            condition2 = participantImage != null;
            if (condition2) {
                participantImage.onThumbsUpReaction();
            }
            break;
        case 3:
            condition3 = participantImage != null;
            if (condition3) {
                participantImage.onFoldedHandsReaction();
            }
            break;
        case 4:
            condition4 = participantImage != null;
            if (condition4) {
                participantImage.onHearthReaction();
            }
            break;
        case 5:
            condition5 = participantImage != null;
            if (condition5) {
                participantImage.onSmileReaction();
            }
            break;
        case 6:
            condition6 = participantImage != null;
            if (condition6) {
                participantImage.onLaughReaction();
            }
            break;
        case 7:
            condition7 = participantImage != null;
            if (condition7) {
                participantImage.onThumbsDownReaction();
            }
            break;
        case 8:
            condition8 = participantImage != null;
            if (condition8) {
                participantImage.onReplyMessage();
            }
            break;
        case 9:
            condition9 = participantImage != null;
            if (condition9) {
                participantImage.onForwardMessage();
            }
            break;
        case 10:
            condition10 = participantImage != null;
            if (condition10) {
                participantImage.onReportMessage();
            }
            break;
        case 11:
            condition11 = participantImage != null;
            if (condition11) {
                participantImage.onDeleteMessage();
            }
            break;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the participantImage id is accepted. Other ids return false without marking anything
    // dirty, and a value of another type throws ClassCastException.
    if (com.teldalio.teldalio.BR.participantImage == variableId) {
      this.participantImage = (com.teldalio.teldalio.models.ConversationOptionsParticipantImage) variable;
    } else {
      return false;
    }
    // The rebind this requests reattaches the same listener objects. The new value still reaches
    // them because they read participantImage on each tap.
    invalidateAll();
    return true;
  }
}
