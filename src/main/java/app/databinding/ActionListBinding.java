/*
 * Binds a list screen whose root ConstraintLayout holds close and create buttons and a
 * RecyclerView, and passes those three views up to RecyclerPairBinding. The constructor collects
 * the views with mapBindings, tags the root with this binding and marks it dirty. The data-binding
 * runtime then calls executeBindings, which applies applySystemWindows to the root once per
 * invalidation. No variables or observable fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class ActionListBinding extends RecyclerPairBinding {

  /**
   * Maps layout view IDs to slots in the mapBindings array. Slot 0 is the tagged root, so the six
   * entries fill slots 1 to 6 of a seven-slot array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * The constructor's invalidateAll call overwrites this with 1, because field initializers run
   * right after the super call.
   */
  public long mDirtyFlags = -1;

  public ActionListBinding(View root) {
    // The 7 must be at least the highest slot in sViewsWithIds plus one.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ActionListBinding(View root, Object[] bindings) {
    // Slots 2, 3 and 6 are the close button, the create button and the RecyclerView. Slots 1, 4
    // and 5 are looked up but no field keeps them.
    super(root, (Button) bindings[2], (Button) bindings[3], (RecyclerView) bindings[6], null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag. The keyed dataBinding tag set next links the view back to this
    // binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so an invalidation that arrives during the view
      // work below is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set by invalidateAll, so applySystemWindows runs only on a pass that follows invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
          DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, false, false, true);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      // Sets bit 0x1, which executeBindings tests.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.constraintLayout2, 1);
    _sViewsWithIds.put(R.id.closeButton, 2);
    _sViewsWithIds.put(R.id.createButton, 3);
    _sViewsWithIds.put(R.id.titleTextView, 4);
    _sViewsWithIds.put(R.id.frameLayout, 5);
    _sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds = _sViewsWithIds;
  }
  public final ConstraintLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variables: it returns false for any ID and stores nothing.
    return false;
  }
}
