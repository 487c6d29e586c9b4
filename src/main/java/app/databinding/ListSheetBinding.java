/*
 * Binds a bottom list sheet layout. mapBindings fills five slots, the close button and
 * RecyclerView go to BackListBaseBinding, and the root ConstraintLayout is kept in its own field.
 * With no variables and no observed fields, the only work is passing the root to
 * DataBindingsUtilsKt.applySystemWindows in executeBindings, which happens whenever invalidateAll
 * has set bit 0x1: on the first pass after construction and after any later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class ListSheetBinding extends BackListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The root layout from slot 0, kept because executeBindings passes it to applySystemWindows.
     */
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.constraintLayout10, 1);
        sViewsWithIds.put(R.id.titleTextView2, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ListSheetBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 5, null, sViewsWithIds));
    }

    private ListSheetBinding(View rootView, Object[] objects) {
        // Slot 3 holds the close button and slot 4 the RecyclerView, and the base receives a null
        // binding component.
        super(null, rootView, (ImageButton) objects[3], (RecyclerView) objects[4]);

        ConstraintLayout constraintLayout10 = (ConstraintLayout) objects[1];
        TextView titleTextView2 = (TextView) objects[2];

        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and only this method sets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four booleans are fixed, and because bit 0x1 comes only from invalidateAll, each
        // invalidateAll leads to another applySystemWindows call on the root.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(this.root, false, false, false, true);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id returns false.
    return false;
  }
}
