/*
 * Binds a layout whose root ConstraintLayout holds a close button and a recycler view, and on each
 * full invalidation hands the root layout to applySystemWindows. The constructor collects the
 * views by index, passes the button and list to the superclass, registers this binding on the root
 * and marks it dirty. executeBindings later consumes that dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class ContactsListBindingImpl extends ImageButtonRecyclerBinding  {

    /**
     * Slot 0 is not in this map; it holds the root layout, whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout10, 1);
        sViewsWithIds.put(R.id.titleTextView2, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public ContactsListBindingImpl(View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4, of which only slots 0, 3
        // and 4 are kept.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ContactsListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageButton) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x1 is ever set, by invalidateAll, so this call runs once after each
        // invalidation and is skipped when a pass finds no flags.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(rootLayout, false, false, false, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
