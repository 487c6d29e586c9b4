/*
 * Concrete binding for the options sheet on the user's own message. The constructor maps the view
 * tree into a 22-slot array and passes the needed entries to BaseMessageOptionsBinding. It then
 * creates one click listener per action and calls invalidateAll(). That sets dirty bit 2, so the
 * next executeBindings() attaches the listeners to the six tappable views. A tap arrives in
 * _internalCallbackOnClick with the listener's action id and is sent to the matching method on
 * options, if options has been set through setVariable().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsMyMessage;

import com.teldalio.teldalio.generated.callback.OnClickListener;

public final class MessageOptionsBinding3 extends BaseMessageOptionsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots 8 to 21 of the bindings array; slots 0 to 7 are not keys here.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.bubbleLayout, 8);
        viewIdToIndex.put(R.id.linearLayout8, 9);
        viewIdToIndex.put(R.id.copyImageView, 10);
        viewIdToIndex.put(R.id.copyTextView, 11);
        viewIdToIndex.put(R.id.editSeparator, 12);
        viewIdToIndex.put(R.id.editConstraintLayout, 13);
        viewIdToIndex.put(R.id.editImageView, 14);
        viewIdToIndex.put(R.id.editTextView, 15);
        viewIdToIndex.put(R.id.forwardImageView, 16);
        viewIdToIndex.put(R.id.forwardTextView, 17);
        viewIdToIndex.put(R.id.reportImageView, 18);
        viewIdToIndex.put(R.id.reportTextView, 19);
        viewIdToIndex.put(R.id.deleteImageView, 20);
        viewIdToIndex.put(R.id.deleteTextView, 21);
    }

    /**
     * Comes from slot 1 and receives the close listener, action 1.
     */
    public final FrameLayout closeLayout;
    public final OnClickListener deleteListener;
    public final OnClickListener forwardListener;
    public final OnClickListener copyListener;
    public final OnClickListener reportListener;
    public final OnClickListener editListener;
    public final OnClickListener closeListener;
    /**
     * Bit mask of pending work, read and cleared under this object's lock; only bit 2 is ever
     * tested.
     */
    public long mDirtyFlags;

    public MessageOptionsBinding3(View view) {
        // Requests 22 slots, enough for every index from 0 to 21 used below.
        this(view, mapBindings(null, view, 22, null, viewIdToIndex));
    }

    private MessageOptionsBinding3(View view, Object[] bindings) {
        // Slot 8 holds the included preview view, so it is wrapped with
        // MessageContentBinding3.bind() only when present. Other slots are cast straight to their
        // widget types.
        super(null, view, bindings[8] != null ? MessageContentBinding3.bind((View) bindings[8]) : null, (Button) bindings[3], (Button) bindings[7], (Button) bindings[4], (ConstraintLayout) bindings[13], (FrameLayout) bindings[12], (Button) bindings[5], (ConstraintLayout) bindings[0], (Button) bindings[6]);

        // Marks everything dirty; invalidateAll() at the end replaces this with bit 2.
        this.mDirtyFlags = -1L;

        // Tags are cleared on each mapped view after its place in the array has been taken.
        this.copyButton.setTag(null);

        this.deleteButton.setTag(null);

        this.editButton.setTag(null);

        this.forwardButton.setTag(null);

        // Assigned here because it has no slot in the base class.
        this.closeLayout = (FrameLayout) bindings[1];
        this.closeLayout.setTag(null);

        ((ConstraintLayout) bindings[2]).setTag(null);

        this.rootLayout.setTag(null);

        this.reportButton.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);

        // The middle argument is the action id handed to _internalCallbackOnClick: 1 close, 2 copy, 3
        // edit, 4 forward, 5 report, 6 delete. It must match the cases there.
        this.deleteListener = new OnClickListener(this, 6);
        this.forwardListener = new OnClickListener(this, 4);
        this.copyListener = new OnClickListener(this, 2);
        this.reportListener = new OnClickListener(this, 5);
        this.editListener = new OnClickListener(this, 3);
        this.closeListener = new OnClickListener(this, 1);

        // Called last, after every listener field that executeBindings() installs has been assigned.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int action, View callbackArg_0) {
        // Set only when options is non-null; it guards each call below.
        boolean hasOptions = false;

        // An id outside 1 to 6 falls to default and does nothing. For example, a tap on the report
        // button arrives as 5 and calls onReportMessage().
        switch (action) {
            default:
                break;

            case 6: {
                // Options are read once into a local, so the null check and the call use the same
                // reference.
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onDeleteMessage();
                }
                break;
            }

            case 5: {
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onReportMessage();
                }
                break;
            }

            case 4: {
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onForwardMessage();
                }
                break;
            }

            case 3: {
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onEditMessage();
                }
                break;
            }

            case 2: {
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onCopyMessage();
                }
                break;
            }

            case 1: {
                ConversationOptionsMyMessage opts = this.options;
                if (opts != null) {
                    hasOptions = true;
                }
                if (hasOptions) {
                    opts.onClose();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // The read and reset happen under one lock, so a concurrent invalidateAll() lands either
        // in this pass or in the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((2L & dirtyFlags) != 0L) {
            // Listeners are installed only on a full rebind (bit 2 from invalidateAll()); nothing observed
            // sets any other bit.
            this.copyButton.setOnClickListener(this.copyListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.editButton.setOnClickListener(this.editListener);
            this.forwardButton.setOnClickListener(this.forwardListener);
            this.closeLayout.setOnClickListener(this.closeListener);
            this.reportButton.setOnClickListener(this.reportListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, for example right after construction or setVariable().
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Must stay equal to the bit tested in executeBindings(), or the click listeners are never set.
            this.mDirtyFlags = 2L;
        }
        // Asks the binding library to run executeBindings() later rather than at once.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the options variable is accepted; a cast error occurs if the object is another type.
    if (com.teldalio.teldalio.BR.options == variableId) {
      this.options = (com.teldalio.teldalio.models.ConversationOptionsMyMessage) variable;
    } else {
      // Unknown ids return false without invalidating.
      return false;
    }
    // A new options object forces a full rebind, which reinstalls all six listeners.
    invalidateAll();
    return true;
  }
}
