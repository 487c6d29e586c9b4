/*
 * Concrete binding that finds the attachment option views by id, passes the three buttons to
 * AttachmentOptionsBinding and registers itself on the root view. The layout has no variables, and
 * executeBindings writes to no view, so a rebind only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class AttachmentOptionsBindingImpl extends AttachmentOptionsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, and only slots 3, 6 and 8 are kept as fields.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.mediaImageView, 1);
        viewIds.put(R.id.mediaTextView, 2);
        viewIds.put(R.id.mediaButton, 3);
        viewIds.put(R.id.filesImageView, 4);
        viewIds.put(R.id.filesTextView, 5);
        viewIds.put(R.id.filesButton, 6);
        viewIds.put(R.id.closeImageView, 7);
        viewIds.put(R.id.closeButton, 8);
    }

    public long mDirtyFlags = -1;

    public AttachmentOptionsBindingImpl(View root) {
        // Nine slots: the root plus the eight ids listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }
    private AttachmentOptionsBindingImpl(View root, Object[] bindings) {
        super(null, root, (Button)bindings[8]
                , (Button)bindings[6]
                , (Button)bindings[3]
                );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on that view return this instance
        // instead of binding the view again.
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
                mDirtyFlags = 0x1L;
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
    return false;
  }
}
