/*
 * Concrete binding that maps the refresh layout, the recycler view and the root into three slots
 * and hands the first two to RefreshRecyclerBaseBinding2. It has no variables: setVariable rejects
 * every ID, and executeBindings only clears the flag that invalidateAll sets, so a rebind changes
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldalio.teldalio.R;

public final class RefreshRecyclerBinding2 extends RefreshRecyclerBaseBinding2  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 holds the view with ID refreshRecyclerView, which the constructor casts to
        // SwipeRefreshLayout.
        VIEW_IDS.put(R.id.refreshRecyclerView, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    public RefreshRecyclerBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private RefreshRecyclerBinding2(View view, Object[] bindings) {
        // The base takes the recycler view first, so slot 2 comes before slot 1 here. A slot
        // holding another view type fails with ClassCastException.
        super(null, view, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
