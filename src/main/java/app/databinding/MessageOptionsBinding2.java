/*
 * Connects a message options layout to a ConversationOptionsMyImage model. The constructor maps
 * the inflated tree into a 14-slot array, passes the buttons and root layout to the superclass,
 * creates the four click callbacks and calls invalidateAll. invalidateAll sets dirty bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and attaches
 * the listeners. Each click reads options at the moment of the click, so when setVariable has
 * stored a null model, taps do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsMyImage;

import com.teldalio.teldalio.generated.callback.OnClickListener;

/**
 * Wires the options layout's click targets to the options model. Each callback carries an id that
 * _internalCallbackOnClick maps to an action.
 */
public final class MessageOptionsBinding2 extends ConversationOptionsMyImageBinding implements OnClickListener.Listener {
    /**
     * Gives slots 6 to 13 to views that have ids but no binding tags, so mapBindings can place
     * them. Slots 0 to 5 come from the tagged views of the layout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final OnClickListener mCallback1;

    public final OnClickListener mCallback2;

    public final OnClickListener mCallback3;

    public final OnClickListener mCallback4;
    public final FrameLayout mboundView10;
    public long dirtyFlags;

    static {
        MessageOptionsBinding2.viewIndexMap.put(R.id.bubbleLayout, 6);
        MessageOptionsBinding2.viewIndexMap.put(R.id.linearLayout8, 7);
        MessageOptionsBinding2.viewIndexMap.put(R.id.forwardImageView, 8);
        MessageOptionsBinding2.viewIndexMap.put(R.id.forwardTextView, 9);
        MessageOptionsBinding2.viewIndexMap.put(R.id.reportImageView, 10);
        MessageOptionsBinding2.viewIndexMap.put(R.id.reportTextView, 11);
        MessageOptionsBinding2.viewIndexMap.put(R.id.deleteImageView, 12);
        MessageOptionsBinding2.viewIndexMap.put(R.id.deleteTextView, 13);
    }

    public MessageOptionsBinding2(View view) {
        // Slot count 14 covers indices 0 to 13, which is the highest index in viewIndexMap plus
        // one.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, viewIndexMap));

    }


    private MessageOptionsBinding2(View view, Object[] bindings) {
        // Slot 6 holds the bubbleLayout include, which is bound through MessageBubbleBinding only
        // when the layout has it and is null otherwise. Slots 5, 3 and 4 are the three buttons and
        // slot 0 is the root ConstraintLayout.
        super(null, view, (bindings[6] != null) ? MessageBubbleBinding.bind((View) bindings[6]) : null, (Button) bindings[5], (Button) bindings[3], (ConstraintLayout) bindings[0], (Button) bindings[4]);
        // The value -1 marks everything dirty while construction runs, and the invalidateAll call
        // at the end replaces it with 2.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view, so they are free for other
        // uses.
        this.deleteButton.setTag(null);
        this.forwardButton.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[1];
        this.mboundView10.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.optionsLayout.setTag(null);
        this.reportButton.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // These ids must match _internalCallbackOnClick: 1 closes, 2 forwards, 3 reports and 4 deletes.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, View callbackArg_0) {
        // Unknown ids fall through every branch and do nothing. Each branch copies options into a
        // local first, so the null check and the call use the same reference.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        final ConversationOptionsMyImage options = this.options;
                        if (options != null) {
                            options.onDeleteMessage();
                        }
                    }
                }
                else {
                    final ConversationOptionsMyImage options = this.options;
                    if (options != null) {
                        options.onReportMessage();
                    }
                }
            }
            else {
                final ConversationOptionsMyImage options = this.options;
                if (options != null) {
                    options.onForwardMessage();
                }
            }
        }
        else {
            final ConversationOptionsMyImage options = this.options;
            if (options != null) {
                options.onClose();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the same lock used by invalidateAll, so an
        // invalidation that arrives after the snapshot sets new bits and leads to another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0x2 is checked. After setVariable the flags are 2, so all four listeners are
        // attached again. When the flags are 0, nothing happens.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.deleteButton.setOnClickListener(this.mCallback4);
            this.forwardButton.setOnClickListener(this.mCallback2);
            // The FrameLayout from slot 1 gets callback 1, so a tap on it closes the options.
            this.mboundView10.setOnClickListener(this.mCallback1);
            this.reportButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x2 is the only bit that
            // executeBindings reads.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed here, so field changes never mark this binding dirty.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false without invalidating, which tells the caller that this
    // layout does not use that variable.
    if (com.teldalio.teldalio.BR.options == variableId) {
      this.options = (com.teldalio.teldalio.models.ConversationOptionsMyImage) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
