package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

/**
 * Binding for the action list layout; it adjusts the root for system windows on the first pass.
 */
public final class ActionListBinding extends RecyclerPairBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public ActionListBinding(View root) {
    // The count 7 covers indices 0 through 6.
    this(root, v1(root, 7, null, sViewsWithIds));
  }

  private ActionListBinding(View root, Object[] bindings) {
    // Index 2 is closeButton, 3 createButton and 6 recyclerView.
    super(root, (Button) bindings[2], (Button) bindings[3], (RecyclerView) bindings[6], null);
    // Assigned after super because this final field is declared in this class.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.ResourceIds.dataBinding, this);
    t1();
  }

  @Override
  public final void o1() {
    // Takes a snapshot of the flags and clears them under the lock, then acts on the snapshot
    // outside it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set by t1, so applySystemWindows runs only on a pass that follows t1.
    if ((dirtyFlags & 0x1L) != 0) {
          DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, false, false, true);
    }
  }

  @Override
  public final boolean r1() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void t1() {

    synchronized(this) {
      // Sets bit 0x1, which o1 tests.
      mDirtyFlags = 1;
    }
    y1();
  }

  @Override
  public final boolean w1(Object localFieldId, int fieldId, int state) {
    // Always false.
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.ResourceIds.constraintLayout2, 1);
    _sViewsWithIds.put(R.ResourceIds.closeButton, 2);
    _sViewsWithIds.put(R.ResourceIds.createButton, 3);
    _sViewsWithIds.put(R.ResourceIds.titleTextView, 4);
    _sViewsWithIds.put(R.ResourceIds.frameLayout, 5);
    _sViewsWithIds.put(R.ResourceIds.recyclerView, 6);
    sViewsWithIds = _sViewsWithIds;
  }
  public final ConstraintLayout rootLayout;

}
