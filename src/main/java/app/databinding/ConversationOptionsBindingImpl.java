/*
 * Wires each button of the message options panel to one action on the bound message model. The
 * constructor finds the views, clears their tags and creates twelve OnClickListener objects, each
 * carrying an id. executeBindings attaches them whenever the 0x2 dirty bit is set, and a click
 * routes the id back into _internalCallbackOnClick, whose switch calls the matching method on
 * mMessage. Because the message is read at click time, setting a new one through setVariable
 * retargets every button without new listeners, and a null message turns every click into a no-op.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsParticipantMessage;

import com.teldalio.teldalio.generated.callback.OnClickListener;

public final class ConversationOptionsBindingImpl extends ConversationOptionsBinding implements OnClickListener.Listener {

    /**
     * Slots 14 to 27 are found by these ids; slots 0 to 13 are the views whose tags the
     * constructor clears, so the two ranges must not overlap.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // bubbleLayout at 14 becomes reactionBar; the ids at 15 to 27 are only located, not kept.
        sViewsWithIds.put(R.id.bubbleLayout, 14);
        sViewsWithIds.put(R.id.scrollView2, 15);
        sViewsWithIds.put(R.id.linearLayout5, 16);
        sViewsWithIds.put(R.id.linearLayout10, 17);
        sViewsWithIds.put(R.id.replyImageView, 18);
        sViewsWithIds.put(R.id.replyTextView, 19);
        sViewsWithIds.put(R.id.copyImageView, 20);
        sViewsWithIds.put(R.id.copyTextView, 21);
        sViewsWithIds.put(R.id.forwardImageView, 22);
        sViewsWithIds.put(R.id.forwardTextView, 23);
        sViewsWithIds.put(R.id.reportImageView, 24);
        sViewsWithIds.put(R.id.reportTextView, 25);
        sViewsWithIds.put(R.id.deleteImageView, 26);
        sViewsWithIds.put(R.id.deleteTextView, 27);
    }
    // click listeners, each forwarding its id to _internalCallbackOnClick
    public final OnClickListener mCallback2;
    /**
     * The number in each listener name is the id it hands to _internalCallbackOnClick, not a bindings index.
     * For example, mCallback9 carries id 9 and serves copyButton at index 10.
     */
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback1;

    public ConversationOptionsBindingImpl(View root) {
        // 28 slots cover indices 0 to 27, the highest index in either range.
        this(root, mapBindings(null, root, 28, null, sViewsWithIds));
    }
    private ConversationOptionsBindingImpl(View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order; for example,
        // copyButton comes from slot 10 but is the second view argument.
        super(null, root
            , bindings[14] != null ? MessageContentBinding2.bind((View) bindings[14]) : null
            , (Button) bindings[10]
            , (Button) bindings[13]
            , (Button) bindings[4]
            , (Button) bindings[11]
            , (FrameLayout) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[9]
            , (Button) bindings[12]
            , (Button) bindings[6]
            , (Button) bindings[8]
            , (Button) bindings[3]
            );
        // Every slot from 0 to 13 has its tag cleared once mapBindings has read it, including the
        // unnamed ConstraintLayout at slot 2.
        this.copyButton.setTag(null);
        this.deleteButton.setTag(null);
        this.foldedHandsButton.setTag(null);
        this.forwardButton.setTag(null);
        this.closeLayout.setTag(null);
        this.heartButton.setTag(null);
        this.laughButton.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.rootLayout.setTag(null);
        this.replyButton.setTag(null);
        this.reportButton.setTag(null);
        this.smileButton.setTag(null);
        this.thumbsDownButton.setTag(null);
        this.thumbsUpButton.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The second argument is the id that selects the case in _internalCallbackOnClick, so ids and cases
        // must stay in step. All twelve pass 0 as the third argument.
        mCallback11 = new OnClickListener(this, 11);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 12);
        mCallback10 = new OnClickListener(this, 10);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after all twelve listeners exist, so executeBindings never attaches an unassigned
        // one; it also replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests, so setting it makes sure the listeners are
                // reattached on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use, so a flag set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is refused.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int position, View callbackArg_0) {
        // position is the id given to the listener at construction; an id with no case, such as 0
        // or 13, does nothing.
        switch (position) {
            case 1: {
                // Each case copies mMessage to a local once and checks that copy, so the field
                // being cleared between the check and the call cannot cause a
                // NullPointerException.
                ConversationOptionsParticipantMessage message = mMessage;
                boolean messageJavaLangObjectNull = false;



                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {



                    message.onClose();
                }
                break;
            }
            // Cases 2 to 7 are the six reactions, in listener id order: thumbs up, folded hands,
            // heart, smile, laugh, thumbs down.
            case 2: {
                ConversationOptionsParticipantMessage message = mMessage;
                boolean messageJavaLangObjectNull = false;



                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {



                    message.onThumbsUpReaction();
                }
                break;
            }
            case 3: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onFoldedHandsReaction();
                }
                break;
            }
            case 4: {
                ConversationOptionsParticipantMessage message = mMessage;
                boolean messageJavaLangObjectNull = false;



                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {



                    message.onHearthReaction();
                }
                break;
            }
            case 5: {
                ConversationOptionsParticipantMessage message = mMessage;
                boolean messageJavaLangObjectNull = false;



                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {



                    message.onSmileReaction();
                }
                break;
            }
            case 6: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onLaughReaction();
                }
                break;
            }
            case 7: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onThumbsDownReaction();
                }
                break;
            }
            // Cases 8 to 12 are the message actions: reply, copy, forward, report and delete.
            case 8: {
                ConversationOptionsParticipantMessage message = mMessage;
                boolean messageJavaLangObjectNull = false;



                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {



                    message.onReplyMessage();
                }
                break;
            }
            case 9: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onCopyMessage();
                }
                break;
            }
            case 10: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onForwardMessage();
                }
                break;
            }
            case 11: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onReportMessage();
                }
                break;
            }
            case 12: {
                boolean messageJavaLangObjectNull = false;
                ConversationOptionsParticipantMessage message = mMessage;


                messageJavaLangObjectNull = (message) != (null);
                if (messageJavaLangObjectNull) {


                    message.onDeleteMessage();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any view work, so an invalidation
        // arriving during binding sets new bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setVariable the flags are 0x2, so 0x2 & 0x2 is nonzero and all twelve
        // listeners are set; a later pass with flags 0 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each button's listener id must equal its _internalCallbackOnClick case; for example, copy uses 9
            // and delete uses 12. A mismatch silently runs the wrong action.
            this.copyButton.setOnClickListener(mCallback9);
            this.deleteButton.setOnClickListener(mCallback12);
            this.foldedHandsButton.setOnClickListener(mCallback3);
            this.forwardButton.setOnClickListener(mCallback10);
            this.closeLayout.setOnClickListener(mCallback1);
            this.heartButton.setOnClickListener(mCallback4);
            this.laughButton.setOnClickListener(mCallback6);
            this.replyButton.setOnClickListener(mCallback8);
            this.reportButton.setOnClickListener(mCallback11);
            this.smileButton.setOnClickListener(mCallback5);
            this.thumbsDownButton.setOnClickListener(mCallback7);
            this.thumbsUpButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the message variable is accepted; a value of another type fails the cast with
    // ClassCastException, while null is stored and disables every button action.
    if (com.teldalio.teldalio.BR.message == variableId) {
      this.mMessage = (com.teldalio.teldalio.models.ConversationOptionsParticipantMessage) variable;
    } else {
      // Unknown ids return false without invalidating, leaving the current message and listeners
      // as they are.
      return false;
    }
    invalidateAll();
    return true;
  }
}
