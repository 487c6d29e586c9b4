/*
 * Binds the refresh-and-list layout. The constructor maps three slots and passes the refresh
 * container and the list to the base class. A pass only clears the dirty flags, because no
 * variables or observed fields exist to write into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldalio.teldalio.R;

public final class RefreshRecyclerBinding extends RefreshRecyclerBaseBinding {
  public static final SparseIntArray mViewsWithIds;

  public long mDirtyFlags;

  public RefreshRecyclerBinding(View root) {
    // There are 3 slots: 0 is the root, 1 is the refresh container and 2 is the RecyclerView, both
    // found by id.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, RefreshRecyclerBinding.mViewsWithIds));
  }

  private RefreshRecyclerBinding(View root, Object[] bindings) {
    // The base constructor takes the list before the refresh layout, so slot 2 comes first.
    super(null, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
    // Every bit is set until the invalidateAll call below sets it to 1.
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a pass only marks the binding clean.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object viewModel, int localFieldId) {
    // This binding registers nothing it observes, so every change is ignored.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Queues one pass, which only clears this flag.
      this.mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  static {
    mViewsWithIds = new SparseIntArray();
    mViewsWithIds.put(R.id.refreshRecyclerView, 1);
    mViewsWithIds.put(R.id.recyclerView, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so every id is refused.
    return false;
  }
}
