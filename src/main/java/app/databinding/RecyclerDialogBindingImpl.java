/*
 * Finds a root ConstraintLayout, close and confirm buttons and a recycler view by index, hands
 * them to RecyclerDialogBinding, and on each full invalidation passes the root layout to
 * applySystemWindows. The constructor registers the binding on the root view and calls
 * invalidateAll, so the first executeBindings pass finds bit 0x1 set and makes that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class RecyclerDialogBindingImpl extends RecyclerDialogBinding  {

    /**
     * Only slot 0, the root layout, is absent from this map; slots 1 to 6 come from these ids, and
     * constraintLayout2, titleTextView and frameLayout are located but not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public RecyclerDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private RecyclerDialogBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (RecyclerView) bindings[6]
            );
        // Only the root layout's tag is cleared, since it is the one kept view not located by id.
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

        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, false, false, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
