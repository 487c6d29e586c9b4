/*
 * Concrete binding for a message bubble: mapBindings collects nine slots, and the nested view in
 * slot 1 is wrapped with MessageContentBinding3.bind. That nested binding, plus the detail,
 * failure and reaction views, goes to MessageItemBaseBinding3. setVariable accepts a ChatListItem
 * under the viewModel id and schedules a rebind, while executeBindings only clears the pending
 * flags.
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

public final class MessageBubbleBindingImpl extends MessageItemBaseBinding3 {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.bubbleLayout, 1);
        viewIds.put(R.id.detailsConstraintLayout, 2);
        viewIds.put(R.id.sentImageView, 3);
        viewIds.put(R.id.dateTextView, 4);
        viewIds.put(R.id.failedFrameLayout, 5);
        viewIds.put(R.id.textView19, 6);
        viewIds.put(R.id.reactionsLinearLayout, 7);
        viewIds.put(R.id.reactionsTextView, 8);
    }

    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    public long mDirtyFlags = -1;

    public MessageBubbleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }
    private MessageBubbleBindingImpl(View root, Object[] bindings) {
        // If slot 1 is missing from the inflated tree, null is passed instead of a nested binding,
        // so code using that field must allow for null.
        super(null, root, (bindings[1] != null) ? MessageContentBinding3.bind(
                (android.view.View) bindings[1]) : null, (TextView)bindings[4]
                , (ConstraintLayout)bindings[2]
                , (FrameLayout)bindings[5]
                , (ConstraintLayout)bindings[0]
                , (LinearLayout)bindings[7]
                , (TextView)bindings[8]
                , (ImageView)bindings[3]);
        // bubbleLayout is slot 0, the root ConstraintLayout.
        this.bubbleLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // region overrides
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      // The value is cast without a type check, so passing anything other than a ChatListItem or
      // null throws a ClassCastException.
      this.viewModel = (app.callhistory.ChatListItem) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
