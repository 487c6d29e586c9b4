/*
 * Concrete binding for a message bubble layout: it maps the layout's views into ten slots, binds
 * the nested message content from slot 1, and passes the rest to its superclass. It accepts one
 * variable, viewModel, stored as a ChatListItem. Setting it calls invalidateAll, which sets dirty
 * bit 2 and requests a rebind, while executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class MessageBubbleBinding2 extends MessageItemBinding3  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.bubbleLayout, 1);
        VIEW_IDS.put(R.id.detailsLinearLayout, 2);
        VIEW_IDS.put(R.id.detailsConstraintLayout, 3);
        VIEW_IDS.put(R.id.sentImageView, 4);
        VIEW_IDS.put(R.id.dateTextView, 5);
        VIEW_IDS.put(R.id.failedFrameLayout, 6);
        VIEW_IDS.put(R.id.textView19, 7);
        VIEW_IDS.put(R.id.reactionsLinearLayout, 8);
        VIEW_IDS.put(R.id.reactionsTextView, 9);
    }

    public MessageBubbleBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, VIEW_IDS));
    }

    private MessageBubbleBinding2(View view, Object[] bindings) {
        // The nested view in slot 1 is bound through MessageBubbleBinding.bind only when it was
        // found; otherwise null is passed. Slots 2 and 7 are looked up but not passed on.
        super(null, view, bindings[1] != null ? MessageBubbleBinding.bind((View) bindings[1]) : null, (TextView) bindings[5], (ConstraintLayout) bindings[3], (FrameLayout) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[9], (ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable ID returns false without changing state. A value that is not a
    // ChatListItem fails the cast with ClassCastException.
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.viewModel = (app.callhistory.ChatListItem) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
